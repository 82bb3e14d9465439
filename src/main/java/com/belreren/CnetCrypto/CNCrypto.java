/*
 * Chooses one ICrypto backend from a type name and forwards every Encrypt and Decrypt overload to
 * it, returning its result and rethrowing its exceptions unchanged. The backend is fixed when the
 * object is built, and every later call goes to that one instance. Matching ignores case: "aes",
 * "Aes" and "AES" all select the AES backend.
 */
package com.belreren.CnetCrypto;

import java.util.ArrayList;

public class CNCrypto {
	
	/**
	 * Stays null when the type name matches no case, so construction still succeeds.
	 */
	private ICrypto _objCrypto=null;
	
	public CNCrypto(String CryptoType, String BaseKey) throws Exception{
		try{
			// A null CryptoType throws NullPointerException here, before any backend is built.
			switch(CryptoType.toUpperCase()){
			case "MD5":
				_objCrypto=new CryptoMD5(BaseKey);
				break;
			case "AES":
				_objCrypto=new CryptoAES(BaseKey);
				break;
			case "HASH":
				_objCrypto=new CryptoHash(BaseKey);
				break;
			// An unknown name such as "SHA1" leaves _objCrypto null, so the first Encrypt or
			// Decrypt call throws NullPointerException.
			default:
				_objCrypto=null;
				break;
			}
		}catch(Exception ex){
			throw ex;
		}	
	}
	
	/**
	 * With the MD5 or HASH backend, the result is a keyed one-way digest and cannot be turned back
	 * into the input.
	 */
	public String Encrypt(String PlainText) throws Exception{
		String ReturnValue="";
		try{
            ReturnValue= _objCrypto.Encrypt(PlainText);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
	}
	
	public byte[] Encrypt(byte[] PlainByte)throws Exception{
		byte[] ReturnValue=null;
		try{
            ReturnValue= _objCrypto.Encrypt(PlainByte);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
			
	}
	
	public String[] Encrypt(String[] PlainText)throws Exception{
		String[] ReturnValue=null;
		try{
			ReturnValue= _objCrypto.Encrypt(PlainText);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
	}
	
	public ArrayList<byte[]> Encrypt(ArrayList<byte[]> PlainByte) throws Exception{
		ArrayList<byte[]> ReturnValue=null;
		try{
			ReturnValue= _objCrypto.Encrypt(PlainByte);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
	}
	
	
	/**
	 * Only the AES backend reverses Encrypt; the MD5 and HASH backends return null from every
	 * Decrypt overload.
	 */
	public String Decrypt(String EncryptedText)throws Exception{
		String ReturnValue="";
		try{
			ReturnValue= _objCrypto.Decrypt(EncryptedText);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
	}
	
	public byte[] Decrypt(byte[] EncryptedByte)throws Exception{
		byte[] ReturnValue=null;
		try{
			ReturnValue= _objCrypto.Decrypt(EncryptedByte);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
	}
	
	public String[] Decrypt(String[] EncryptedText) throws Exception{
		String[] ReturnValue=null;
		try{
			ReturnValue= _objCrypto.Decrypt(EncryptedText);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
	}
	
	public ArrayList<byte[]> Decrypt(ArrayList<byte[]> EncryptedByte) throws Exception{
		ArrayList<byte[]> ReturnValue=null;
		try{
			ReturnValue= _objCrypto.Decrypt(EncryptedByte);
		}catch(Exception ex){
			throw ex;
		}
		return ReturnValue;
	}
	
}
