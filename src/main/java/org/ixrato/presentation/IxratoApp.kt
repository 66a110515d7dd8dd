package org.ixrato.presentation

import android.app.Application

/** The application. */
class IxratoApp : Application()
