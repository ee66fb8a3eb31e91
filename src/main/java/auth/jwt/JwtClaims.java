package auth.jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import auth.json.JsonCodec;
import auth.json.TokenSettings;

/**
 * JSON Web Token (JWT) claims set.
 */
public final class JwtClaims implements Serializable {
	
	
	/**
	 * The serialisation version UID.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The registered names of the standard JWT claims.
	 */
	public static final Set SUPPORTED_CLAIMS;
	
	
	/**
	 * The JWT claims.
	 */
	public final LinkedHashMap<String, Object> claims = new LinkedHashMap<>();
	
	
	/**
	 * Creates a new JWT claims set from the specified JSON object
	 * representation of claims.
	 *
	 * @param claims The JWT claims.
	 */
	public JwtClaims(final AbstractMap claims) {
		
		// Entries are copied in the given map's iteration order, so later changes to that map are
		// not seen here.
		this.claims.putAll(claims);
	}
	
	
	/**
	 * Gets the audience (aud) claim. Corresponds to the {@code aud} claim.
	 * The value is returned as a list of string array.
	 *
	 * @return The audience list, {@code null} if not specified.
	 * @throws ParseException If the audience JSON value isn't a list / JSON
	 *                        array of strings.
	 */
	public List<String> getAudience() throws ParseException {
		
		// A missing aud and an explicit null aud both give null.
		if (claims.get("aud") == null) {
			return null;
		}
		
		List<Object> audience;
		try {
			// This cast checks only for List, so a single string aud throws a ParseException here.
			audience = (List<Object>) claims.get("aud");
		} catch (ClassCastException e) {
			throw new ParseException("The aud claim is not a list / JSON array", 0);
		}
		
		String[] audArray = new String[audience.size()];
		
		for (int i = 0; i < audArray.length; i++) {
			try {
				// Each element is cast on its own, so any non-string element throws. Null elements
				// pass through.
				audArray[i] = (String) audience.get(i);
			} catch (ClassCastException e) {
				throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
			}
		}
		
		// The elements are copied out, so the returned read-only list does not follow later
		// changes to the claims.
		return Collections.unmodifiableList(Arrays.asList(audArray));
	}
	
	
	@Override
	public boolean equals(final Object object) {
		
		if (this == object) {
			return true;
		}
		
		if (!(object instanceof JwtClaims)) {
			return false;
		}
		
		JwtClaims that = (JwtClaims) object;
		// Map equality ignores insertion order, and so does the hash.
		return Objects.equals(claims, that.claims);
	}
	
	@Override
	public int hashCode() {
		
		return Objects.hash(claims);
	}
	
	
	/**
	 * Returns a JSON object representation of this JWT claims set.
	 *
	 * @return The JSON object.
	 */
	@Override
	public String toString() {
		
		// This is a HashMap, so the output key order can differ from insertion order.
		Map<String, Object> o = new HashMap<>();
		
		// Check all claims for Date values and extend JSONObject conversion
		for (Map.Entry<String, Object> entry : this.claims.entrySet()) {
			
			if (entry.getValue() instanceof Date) {
				
				Date date = (Date) entry.getValue();
				
				// Convert to seconds
				long seconds = date.getTime() / 1000L;
				
				o.put(entry.getKey(), seconds);
				
			} else if ("aud".equals(entry.getKey())) {
				
				Object audObject = this.claims.get("aud");
				
				List<String> aud;
				
				// A plain string aud is accepted here even though getAudience rejects it. An
				// invalid aud becomes empty and is left out.
				if (audObject instanceof String) {
					aud = Collections.singletonList((String) audObject);
				} else {
					try {
						aud = getAudience();
					} catch (ParseException e) {
						aud = Collections.emptyList();
					}
				}
				
				if (aud != null && !aud.isEmpty()) {
					
					// Output as string for single audience
					if (aud.size() == 1) {
						o.put("aud", aud.get(0));
					} else {
						List<String> a = new ArrayList<>();
						a.addAll(aud);
						o.put("aud", a);
					}
				}
			} else if (entry.getValue() != null) {
				// Claims with null values are left out.
				o.put(entry.getKey(), entry.getValue());
			}
		}
		
		// Finish JSON conversion
		return JsonCodec.toJsonString(o, TokenSettings.DEFAULT);
	}
	
	
	static {
		// The seven registered claim names, exposed read-only.
		Set<String> set = new HashSet<>();
		set.add("iss");
		set.add("sub");
		set.add("aud");
		set.add("exp");
		set.add("nbf");
		set.add("iat");
		set.add("jti");
		SUPPORTED_CLAIMS = Collections.unmodifiableSet(set);
	}
}
