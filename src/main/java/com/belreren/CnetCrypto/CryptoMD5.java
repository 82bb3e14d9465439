/*
 * Produces keyed MD5 digests: the first half of the base key is placed before the input, the
 * second half after it, and the whole is hashed. String overloads return 32 lowercase hex
 * characters, and byte overloads return the raw 16 bytes. Every Decrypt overload returns null. One
 * MessageDigest is shared by all calls, and digest() resets it after each one.
 */
package com.belreren.CnetCrypto;

import java.security.MessageDigest;
import java.util.ArrayList;

public class CryptoMD5 implements ICrypto{
	private final String DEF_CHAR_SET = "UTF-8";
	private MessageDigest _hash=null;
	private String _BaseKey1="";
	private String _BaseKey2="";
	private byte[] _byteKey1=null;
	private byte[] _byteKey2=null;
	
	/**
	 * For example, "abcd" splits at 2 into "ab" and "cd". Keys of length 0 or 1 are used on both
	 * sides of strings, but the byte keys stay null.
	 */
	CryptoMD5(String BaseKey)throws Exception{
	  try{
		 if(BaseKey.length()>1){
		    _BaseKey1=BaseKey.substring(0, BaseKey.length()/2);
		    _BaseKey2=BaseKey.substring(BaseKey.length()/2);
		    // The default platform charset is used here, whereas the string overloads use UTF-8.
		    _byteKey1=_BaseKey1.getBytes();
		    _byteKey2=_BaseKey2.getBytes();
		 }else{
			 _BaseKey1=BaseKey;
			 _BaseKey2=BaseKey;
		 }
		 _hash = MessageDigest.getInstance("MD5");
	  }catch(Exception ex){
		  throw ex;
	  }
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(java.lang.String)
	 */
	@Override
	public String Encrypt(String PlainText) throws Exception {
		 String resulttext="";
		 try{
			 byte[] results = _hash.digest((_BaseKey1+PlainText+_BaseKey2).getBytes(DEF_CHAR_SET));
			 StringBuffer sb = new StringBuffer();
		     for (int i = 0; i < results.length; ++i) {
		     // Masking with 0xFF makes the value 0 to 255, and OR-ing 0x100 forces three hex
		     // digits, so substring(1) keeps exactly two, including a leading zero. For example,
		     // 0x0A becomes "10a", then "0a", and -1 becomes "1ff", then "ff".
		     sb.append(Integer.toHexString((results[i] & 0xFF) | 0x100).substring(1));
		     }
		     resulttext=sb.toString(); 
		 }catch(Exception ex){
			 throw ex;
		 }
		 return resulttext;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(byte[])
	 */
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
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(java.lang.String[])
	 */
	@Override
	public String[] Encrypt(String[] PlainText) throws Exception {
		String[] rtnResult=PlainText.clone();
		byte[] tmpResult=null;
		try{
			for(int i=0;i<rtnResult.length;i++){
				try{
					// A null element is hashed as the text "null" instead of failing.
					tmpResult=_hash.digest((_BaseKey1+PlainText[i]+_BaseKey2).getBytes(DEF_CHAR_SET));
					StringBuffer sb = new StringBuffer();
				    for (int j = 0; j < tmpResult.length; ++j) {
				        sb.append(Integer.toHexString((tmpResult[j] & 0xFF) | 0x100).substring(1));
				    }
				    rtnResult[i]=sb.toString();
				}catch(Exception e){
					rtnResult[i]="";	
				}	
			}	
		}catch(Exception ex){
			throw ex;
		}
		return rtnResult;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(java.util.ArrayList)
	 */
	@Override
	public ArrayList<byte[]> Encrypt(ArrayList<byte[]> PlainText) throws Exception {
		// Shallow copy; a null element makes mergeWithKeys throw, so that slot becomes null.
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
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(java.lang.String)
	 */
	@Override
	public String Decrypt(String EncryptedText) throws Exception {
		// Always null; an MD5 digest has no inverse.
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(byte[])
	 */
	@Override
	public byte[] Decrypt(byte[] EncryptedByte) throws Exception {
		return null;		 
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(java.lang.String[])
	 */
	@Override
	public String[] Decrypt(String[] EncryptedText) throws Exception {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(java.util.ArrayList)
	 */
	@Override
	public ArrayList<byte[]> Decrypt(ArrayList<byte[]> EncryptedByte) throws Exception {
		return null;
	}
	
	/**
	 * For example, keys "ab" and "cd" around 4 input bytes give 8 bytes. When the byte keys are
	 * null, the input is returned as a copy with nothing added.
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
