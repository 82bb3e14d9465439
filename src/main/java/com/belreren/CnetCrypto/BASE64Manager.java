/*
 * Package-private helpers over the standard (non-URL) alphabet of java.util.Base64.
 */
package com.belreren.CnetCrypto;

import java.util.Base64;

class BASE64Manager {

	static byte[] encode(byte[] PlainByte){
		return Base64.getEncoder().encode(PlainByte);
	}

	static byte[] decode(String EncodedText){
		// Throws IllegalArgumentException on malformed input.
		return Base64.getDecoder().decode(EncodedText);
	}

}
