/*
 * An immutable WebDAV account value, created through its Builder. aCopyOf copies all five fields
 * so that one of them can be replaced, for instance with the id a store returns. Unlike Vault,
 * equality and hash cover every field: id, URL, username, password and pinned certificate. A copy
 * with a changed password is therefore a different cloud. It always reports type WEBDAV and is
 * never read-only.
 */
package org.ixrato.domain;

import java.util.Objects;

/**
 * A WebDAV account. Calomba Drive accounts are WebDAV accounts on the Drive's DAV URL.
 */
public class WebDavCloud implements Cloud {

	private final Long id;
	private final String url;
	private final String username;
	private final String password;
	private final String certificate;

	private WebDavCloud(Builder builder) {
		this.id = builder.id;
		this.url = builder.url;
		this.username = builder.username;
		this.password = builder.password;
		this.certificate = builder.certificate;
	}

	public static Builder aWebDavCloud() {
		return new Builder();
	}

	public static Builder aCopyOf(WebDavCloud cloud) {
		return new Builder().withId(cloud.id).withUrl(cloud.url).withUsername(cloud.username).withPassword(cloud.password).withCertificate(cloud.certificate);
	}

	@Override
	public Long id() {
		return id;
	}

	public String url() {
		return url;
	}

	public String username() {
		return username;
	}

	public String password() {
		return password;
	}

	/** A pinned server certificate, or null to use the system's trust. */
	public String certificate() {
		return certificate;
	}

	@Override
	public CloudType type() {
		return CloudType.WEBDAV;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof WebDavCloud)) {
			return false;
		}
		WebDavCloud that = (WebDavCloud) o;
		// Two unstored accounts with identical fields are equal, because Objects.equals treats two
		// null ids as equal.
		return Objects.equals(id, that.id) && Objects.equals(url, that.url) && Objects.equals(username, that.username)
				&& Objects.equals(password, that.password) && Objects.equals(certificate, that.certificate);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, url, username, password, certificate);
	}

	@Override
	public String toString() {
		// The text shows only id, username and URL; the password and the certificate are left out.
		return "WebDavCloud{" + id + ", " + username + " @ " + url + "}";
	}

	public static class Builder {

		private Long id;
		private String url;
		private String username;
		private String password;
		private String certificate;

		private Builder() {
		}

		public Builder withId(Long id) {
			this.id = id;
			return this;
		}

		public Builder withUrl(String url) {
			this.url = url;
			return this;
		}

		public Builder withUsername(String username) {
			this.username = username;
			return this;
		}

		public Builder withPassword(String password) {
			this.password = password;
			return this;
		}

		public Builder withCertificate(String certificate) {
			this.certificate = certificate;
			return this;
		}

		/**
		 * Any field may be null; build checks nothing.
		 */
		public WebDavCloud build() {
			return new WebDavCloud(this);
		}
	}
}
