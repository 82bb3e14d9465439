/*
 * Checks CNCrypto against fixed expected outputs for the AES, MD5 and HASH types, and round-trips
 * the String, byte[], String[] and ArrayList<byte[]> forms under AES. Text forms return encoded
 * strings and byte forms return raw bytes, which the digest test re-encodes to compare. Batch
 * decryption blanks a failing element and carries on, while single-value decryption throws. Type
 * names match regardless of case.
 */
package com.belreren.CnetCrypto;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class CNCryptoTest {
	// Expected values computed outside the code with md5sum, sha256sum and openssl enc.
	private final String AES_HELLO = "1l91TRv0L4rJx4Da67R0kA==";

	@Test
	public void aesEncryptsAndDecrypts() throws Exception{
		CNCrypto crypto=new CNCrypto("AES", "secret key");
		assertEquals(AES_HELLO, crypto.Encrypt("hello world"));
		assertEquals("hello world", crypto.Decrypt(AES_HELLO));
	}

	@Test
	public void md5IsKeyedHexDigest() throws Exception{
		assertEquals("47bc4c6792b89db0e5d962b0f65f6e08", new CNCrypto("MD5", "ab").Encrypt("HELLO"));
	}

	@Test
	public void hashIsKeyedBase64Sha256() throws Exception{
		assertEquals("26eFWLFZSui4bN1KsWI1KkmxdWYn4Ub0HdCZarGFZaE=", new CNCrypto("HASH", "ab").Encrypt("HELLO"));
	}

	@Test
	public void aesRoundTripsEveryForm() throws Exception{
		CNCrypto crypto=new CNCrypto("AES", "secret key");
		byte[] plain="bytes".getBytes("UTF-8");
		assertArrayEquals(plain, crypto.Decrypt(crypto.Encrypt(plain)));
		// Includes a non-ASCII and an empty string, so the array form must handle multibyte UTF-8
		// and zero-length input.
		String[] texts={"one", "둘", ""};
		assertArrayEquals(texts, crypto.Decrypt(crypto.Encrypt(texts)));
		ArrayList<byte[]> list=new ArrayList<byte[]>(Arrays.asList(plain, new byte[0]));
		ArrayList<byte[]> back=crypto.Decrypt(crypto.Encrypt(list));
		assertArrayEquals(plain, back.get(0));
		assertArrayEquals(new byte[0], back.get(1));
	}

	@Test
	public void aesBadCipherTextBlanksOnlyItsElementButThrowsAlone() throws Exception{
		CNCrypto crypto=new CNCrypto("AES", "secret key");
		// a zero block fails the padding check; the message after it must still decrypt
		String badPadding="AAAAAAAAAAAAAAAAAAAAAA==";
		// Elements fail independently: each bad one becomes an empty string and the others still
		// decrypt in their original positions.
		String[] back=crypto.Decrypt(new String[]{AES_HELLO, "AAAA", badPadding, AES_HELLO});
		assertArrayEquals(new String[]{"hello world", "", "", "hello world"}, back);
		byte[] sealed=Base64.getDecoder().decode(AES_HELLO);
		// The list form marks a failed element with null rather than an empty string.
		ArrayList<byte[]> list=crypto.Decrypt(new ArrayList<byte[]>(Arrays.asList(new byte[16], sealed)));
		assertNull(list.get(0));
		assertEquals("hello world", new String(list.get(1), "UTF-8"));
		try{
			crypto.Decrypt(badPadding);
			fail("no exception");
		}catch(RuntimeException ex){
		}
		// A throw must not leave the instance unusable, so the same object has to decrypt
		// correctly afterwards.
		assertEquals("hello world", crypto.Decrypt(AES_HELLO));
		try{
			crypto.Decrypt(new byte[16]);
			fail("no exception");
		}catch(RuntimeException ex){
		}
		assertArrayEquals(list.get(1), crypto.Decrypt(sealed));
	}

	@Test
	public void digestsOfBytesMatchDigestsOfText() throws Exception{
		byte[] plain="HELLO".getBytes("UTF-8");
		CNCrypto md5=new CNCrypto("MD5", "ab");
		// BigInteger with signum 1 reads the digest as unsigned, and %032x pads it on the left
		// with zeros, so a digest that starts with zero bytes still yields all 32 hex digits.
		assertEquals(md5.Encrypt("HELLO"), String.format("%032x", new BigInteger(1, md5.Encrypt(plain))));
		CNCrypto hash=new CNCrypto("HASH", "ab");
		assertEquals(hash.Encrypt("HELLO"), Base64.getEncoder().encodeToString(hash.Encrypt(plain)));
	}

	@Test
	public void typeNameIgnoresCase() throws Exception{
		assertEquals(AES_HELLO, new CNCrypto("aes", "secret key").Encrypt("hello world"));
	}
}
