/*
 * Produces keyed SHA-256 digests: the base key is split in half, the first half is placed before
 * the input and the second half after it, and the whole is hashed. String overloads return the
 * digest as Base64 text, and byte overloads return the raw 32 bytes. Decrypt overloads return null
 * because there is no inverse. A single MessageDigest serves all calls; digest() resets it after
 * each one, so it is the object's only mutable state between calls.
 */
package com.belreren.CnetCrypto;

import java.security.MessageDigest;
import java.util.ArrayList;

class CryptoHash implements ICrypto {
	private final String DEF_CHAR_SET = "UTF-8";
	private MessageDigest _hash=null;
	private String _BaseKey1="";
	private String _BaseKey2="";
	private byte[] _byteKey1=null;
	private byte[] _byteKey2=null;
	
	CryptoHash(String BaseKey)throws Exception{
		try{
			// For example, "abcde" has length 5, so the split point is 2, giving "ab" and "cde". A
			// key of one character or none is used on both sides for strings, but the byte fields
			// stay null, so the byte overloads hash the input alone.
			if(BaseKey.length()>1){
			    _BaseKey1=BaseKey.substring(0, BaseKey.length()/2);
			    _BaseKey2=BaseKey.substring(BaseKey.length()/2);
			    // getBytes() here uses the platform default charset, while the string overloads
			    // use UTF-8. For non-ASCII keys, the byte and string paths can therefore hash
			    // different key bytes.
			    _byteKey1=_BaseKey1.getBytes();
			    _byteKey2=_BaseKey2.getBytes();
			 }else{
				 _BaseKey1=BaseKey;
				 _BaseKey2=BaseKey;
			 }
			 _hash = MessageDigest.getInstance("SHA-256");
		  
		}catch(Exception ex){
			throw ex;
		}
	}
	
	@Override
	public String Encrypt(String PlainText) throws Exception {
		 String resulttext="";
		 try{
			 byte[] results = _hash.digest((_BaseKey1+PlainText+_BaseKey2).getBytes(DEF_CHAR_SET));
			 resulttext=new String(BASE64Manager.encode(results));
		 }catch(Exception ex){
			 throw ex;
		 }
		 return resulttext;
	}
	
	@Override
	public byte[] Encrypt(byte[] PlainByte) throws Exception {
		byte[] resultbyte=null;
		try{
			resultbyte=_hash.digest(mergeWithKeys(PlainByte));
		}catch(Exception ex){
			throw ex;		 
		}
		return resultbyte;
	}
	
	@Override
	public String[] Encrypt(String[] PlainText) throws Exception {
		String[] rtnResult=PlainText.clone();
		byte[] tmpResult=null;
		try{
			for(int i=0;i<rtnResult.length;i++){
				try{
					// A null element does not fail here, because concatenation turns it into the
					// text "null", and that text is what gets hashed.
					tmpResult=_hash.digest((_BaseKey1+PlainText[i]+_BaseKey2).getBytes(DEF_CHAR_SET));
					rtnResult[i]=new String(BASE64Manager.encode(tmpResult));
				}catch(Exception e){
					rtnResult[i]="";	
				}	
			}	
		}catch(Exception ex){
			throw ex;
		}
		return rtnResult;
	}
	
	@Override
	public ArrayList<byte[]> Encrypt(ArrayList<byte[]> PlainText) throws Exception {
		// A null element makes mergeWithKeys throw, and that slot becomes null in the copy.
		ArrayList<byte[]> rtnResult=(ArrayList<byte[]>)PlainText.clone();
		byte[] tmpResult=null;
		try{
			for(int i=0;i<rtnResult.size();i++){
				try{
					tmpResult=_hash.digest(mergeWithKeys(PlainText.get(i)));
					rtnResult.set(i,tmpResult);
				}catch(Exception e){
					rtnResult.set(i,null);	
				}	
			}	
		}catch(Exception ex){
			throw ex;
		}
		return rtnResult;
	}
	
	/**
	 * Always null; a digest cannot be reversed.
	 */
	@Override
	public String Decrypt(String EncryptedText) throws Exception {
		return null;
	}
	
	@Override
	public byte[] Decrypt(byte[] EncryptedByte) throws Exception {
		return null;		 
	}
	
	@Override
	public String[] Decrypt(String[] EncryptedText) throws Exception {
		return null;
	}
	
	@Override
	public ArrayList<byte[]> Decrypt(ArrayList<byte[]> EncryptedByte) throws Exception {
		return null;
	}
	
	/**
	 * Builds key1 + input + key2 in one new array. For example, keys "ab" and "cde" around 3 input
	 * bytes give 2+3+3 = 8 bytes. Without byte keys, it returns a copy of the input.
	 */
	private byte[] mergeWithKeys(byte[] PlainText){
		byte[] rtnResult=null;
		if(_byteKey1!=null&&_byteKey2!=null){
			int iLen=_byteKey1.length+PlainText.length+_byteKey2.length;
			rtnResult=new byte[iLen];
			int iPos=0;
			for(int i=0;i<_byteKey1.length;i++){
				rtnResult[iPos++]=_byteKey1[i];
			}
			for(int i=0;i<PlainText.length;i++){
				rtnResult[iPos++]=PlainText[i];
			}
			for(int i=0;i<_byteKey2.length;i++){
				rtnResult[iPos++]=_byteKey2[i];
			}
		}else{
			rtnResult=PlainText.clone();
		}
		return rtnResult;	
	}
}
