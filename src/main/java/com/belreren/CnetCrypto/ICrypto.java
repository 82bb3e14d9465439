/*
 * Defines the operations CNCrypto forwards to its backend: Encrypt and Decrypt, each for a single
 * string, a byte array, a string array and a list of byte arrays.
 */
package com.belreren.CnetCrypto;

import java.util.ArrayList;

interface ICrypto {

	public abstract String Encrypt(String PlainText) throws Exception;

	public abstract byte[] Encrypt(byte[] PlainByte) throws Exception;

	/**
	 * The shown implementations return a copy, writing "" for any element that fails.
	 */
	public abstract String[] Encrypt(String[] PlainText) throws Exception;

	public abstract ArrayList<byte[]> Encrypt(ArrayList<byte[]> PlainByte)
			throws Exception;

	/**
	 * The hash-based implementations return null from every Decrypt overload.
	 */
	public abstract String Decrypt(String EncryptedText) throws Exception;

	public abstract byte[] Decrypt(byte[] EncryptedByte) throws Exception;

	public abstract String[] Decrypt(String[] EncryptedText) throws Exception;

	public abstract ArrayList<byte[]> Decrypt(ArrayList<byte[]> EncryptedByte)
			throws Exception;

}
