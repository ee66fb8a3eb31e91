/*
 * Holds the descriptive fields of one Android client as an immutable value, with equality, hashing
 * and a text form built from all twelve fields. Every field is public and final and may be null.
 * equals and hashCode both treat null as a value of its own. So two instances with nulls in the
 * same places and equal other fields compare equal and hash alike.
 */
package log.encoding;

import utils.ValueHelpers;

/**
 * The constructor sets each field once, and nothing in the class reassigns them afterwards.
 */
public final class AndroidClientInfo extends ClientInfo {
  public final Integer sdkVersion;
  public final String model;
  public final String hardware;
  public final String device;
  public final String product;
  public final String osBuild;
  public final String manufacturer;
  public final String fingerprint;
  public final String locale;
  public final String country;
  public final String mccMnc;
  public final String applicationBuild;

  /**
   * Stores each argument exactly as given, without checks, so any of them may be null.
   */
  public AndroidClientInfo(
          Integer sdkVersion,
          String model,
          String hardware,
          String device,
          String product,
          String osBuild,
          String manufacturer,
          String fingerprint,
          String locale,
          String country,
          String mccMnc,
          String applicationBuild
  ) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      // Compares the twelve fields in declaration order with a null-aware test: a null field
      // matches only a null field, and otherwise the field's own equals decides. The && chain
      // stops at the first mismatch.
      return (this.sdkVersion == null ? ((AndroidClientInfo) that).sdkVersion == null : this.sdkVersion.equals(((AndroidClientInfo) that).sdkVersion))
          && (this.model == null ? ((AndroidClientInfo) that).model == null : this.model.equals(((AndroidClientInfo) that).model))
          && (this.hardware == null ? ((AndroidClientInfo) that).hardware == null : this.hardware.equals(((AndroidClientInfo) that).hardware))
          && (this.device == null ? ((AndroidClientInfo) that).device == null : this.device.equals(((AndroidClientInfo) that).device))
          && (this.product == null ? ((AndroidClientInfo) that).product == null : this.product.equals(((AndroidClientInfo) that).product))
          && (this.osBuild == null ? ((AndroidClientInfo) that).osBuild == null : this.osBuild.equals(((AndroidClientInfo) that).osBuild))
          && (this.manufacturer == null ? ((AndroidClientInfo) that).manufacturer == null : this.manufacturer.equals(((AndroidClientInfo) that).manufacturer))
          && (this.fingerprint == null ? ((AndroidClientInfo) that).fingerprint == null : this.fingerprint.equals(((AndroidClientInfo) that).fingerprint))
          && (this.locale == null ? ((AndroidClientInfo) that).locale == null : this.locale.equals(((AndroidClientInfo) that).locale))
          && (this.country == null ? ((AndroidClientInfo) that).country == null : this.country.equals(((AndroidClientInfo) that).country))
          && (this.mccMnc == null ? ((AndroidClientInfo) that).mccMnc == null : this.mccMnc.equals(((AndroidClientInfo) that).mccMnc))
          && (this.applicationBuild == null ? ((AndroidClientInfo) that).applicationBuild == null : this.applicationBuild.equals(((AndroidClientInfo) that).applicationBuild));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and xors in that
    // field's hash, with null contributing 0; int overflow simply wraps. If only applicationBuild
    // is non-null, the result is 1000003 raised to the 12th power, wrapped to int, xored with that
    // string's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (model == null) ? 0 : this.model.hashCode();
    h$ *= 1000003;
    h$ ^= (hardware == null) ? 0 : this.hardware.hashCode();
    h$ *= 1000003;
    h$ ^= (device == null) ? 0 : this.device.hashCode();
    h$ *= 1000003;
    h$ ^= (product == null) ? 0 : this.product.hashCode();
    h$ *= 1000003;
    h$ ^= (osBuild == null) ? 0 : this.osBuild.hashCode();
    h$ *= 1000003;
    h$ ^= (manufacturer == null) ? 0 : this.manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= (fingerprint == null) ? 0 : this.fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : this.country.hashCode();
    h$ *= 1000003;
    h$ ^= (mccMnc == null) ? 0 : this.mccMnc.hashCode();
    h$ *= 1000003;
    h$ ^= (applicationBuild == null) ? 0 : this.applicationBuild.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // Appends every field except the last in "name=value" form separated by ", ", then passes the
    // builder, applicationBuild and the closing brace together to ValueHelpers.join.
    return ValueHelpers.join((new StringBuilder("AndroidClientInfo{sdkVersion=").append(sdkVersion).append(", model=").append(model).append(", hardware=").append(hardware).append(", device=").append(device).append(", product=").append(product).append(", osBuild=").append(osBuild).append(", manufacturer=").append(manufacturer).append(", fingerprint=").append(fingerprint).append(", locale=").append(locale).append(", country=").append(country).append(", mccMnc=").append(mccMnc).append(", applicationBuild=")), applicationBuild, "}");
  }

}
