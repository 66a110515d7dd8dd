package org.ixrato.presentation.ui.activity

import org.ixrato.generator.Activity
import org.ixrato.presentation.databinding.ActivityLayoutBinding

/** Part of the activity component; nothing in this app gives it work, so it only opens. */
@Activity
class AuthenticateBoxActivity : BaseActivity<ActivityLayoutBinding>(ActivityLayoutBinding::inflate)
