package org.ixrato.presentation.calomba

import org.ixrato.domain.CloudFile
import org.ixrato.domain.CloudNode
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.exception.NetworkConnectionException
import org.ixrato.domain.exception.authentication.WebDavServerNotFoundException
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.util.ExceptionUtil
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID

object CalombaDrivePolicy {
    fun isExplorer(enabled: Boolean?, folder: CloudFolderModel): Boolean {
        // A null setting counts as disabled.
        if (enabled != true) return false
        val cloud = folder.toCloudNode().cloud as? WebDavCloud
        // A Drive URL alone is not enough; a cloud without an id is excluded.
        return cloud != null && CalombaProtocol.isDrive(cloud.url()) && cloud.id() != null
    }

    fun containsVaultConfig(nodes: List<CloudNode>): Boolean =
        nodes.any { it is CloudFile && isVaultMarker(it.name) }

    /**
     * Exact, case-sensitive match: "Vault.ixrato" is not a marker.
     */
    fun isVaultMarker(name: String): Boolean = name == "vault.ixrato" || name == "masterkey.ixrato"

    /**
     * True when an error is (or wraps) a connectivity failure rather than an authentication one.
     */
    fun isNetworkFailure(error: Throwable): Boolean =
        ExceptionUtil.contains(error, NetworkConnectionException::class.java) ||
            ExceptionUtil.contains(error, WebDavServerNotFoundException::class.java) ||
            ExceptionUtil.contains(error, UnknownHostException::class.java) ||
            ExceptionUtil.contains(error, ConnectException::class.java) ||
            ExceptionUtil.contains(error, SocketTimeoutException::class.java) ||
            ExceptionUtil.contains(error, SocketException::class.java)

    /**
     * A non-path label for the external SAF preview. It keeps only the final path component,
     * without control characters, capped to its last 48 characters and prefixed with a random UUID.
     */
    fun previewName(name: String): String {
        // A fresh UUID per call gives two previews of the same file different names.
        val salt = UUID.randomUUID()
        // Example: "docs\sub/report.pdf" gives "report.pdf". A name ending in a separator leaves
        // nothing and falls back to "file"; takeLast keeps the extension of a long name.
        val leaf = name.substringAfterLast('/').substringAfterLast('\\')
            .filterNot { it.isISOControl() }
            .takeLast(48)
            .ifEmpty { "file" }
        return "drive-$salt-$leaf"
    }
}
