/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using a 16-byte key and a 16-byte
 * IV that are both cut from the SHA-256 digest of the base key. The constructor derives the key
 * and IV, then builds one Cipher for each direction, and every later call reuses those two
 * objects. The IV never changes, so the same plaintext and base key always give the same
 * ciphertext. String overloads encode text as UTF-8 and carry ciphertext as Base64 text through
 * BASE64Manager. Byte overloads take and return raw bytes.
 */
package com.belreren.CnetCrypto;

import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class CryptoAES implements ICrypto {
	/**
	 * A 16-byte key passed with this transformation selects AES-128.
	 */
	private final String TRAN_AES = "AES/CBC/PKCS5Padding";
	private final String ALGO_AES = "AES";
	private final String DEF_CHAR_SET = "UTF-8";
	private Cipher _EncCipher = null;
	private Cipher _DecCipher = null;
	/**
	 * Fixed for the lifetime of the instance, and reused by every re-init after a failed decrypt.
	 */
	private byte[] _IV = null;
	private byte[] _Key = null;

	CryptoAES(String BaseKey)throws Exception{
		try{
			// Key와 IV생성
			makeAESKeyWithSHA256(BaseKey);
			// 암호화 Crypto 초기화
			_EncCipher=Cipher.getInstance(TRAN_AES);
			// Both ciphers read _Key and _IV, so makeAESKeyWithSHA256 must run first.
			_EncCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(_Key, ALGO_AES), new IvParameterSpec(_IV));
			// 복호화 Crypto 초기화
			_DecCipher = Cipher.getInstance(TRAN_AES);
			_DecCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(_Key, ALGO_AES), new IvParameterSpec(_IV));
		}catch(Exception ex){
			throw ex;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(java.lang.String)
	 */
	@Override
	public String Encrypt(String PlainText)throws Exception{
		String resulttext="";
		try{
			// doFinal without a prior update encrypts the whole input, then returns the cipher to
			// its initialized state, so the next call starts from the same IV. For example,
			// "hello" is 5 bytes and is padded to one 16-byte block, while 16 input bytes gain a
			// full pad block and give 32.
			byte[] results = _EncCipher.doFinal(	PlainText.getBytes(DEF_CHAR_SET));
			resulttext=	 new String(BASE64Manager.encode(results));
		}catch(Exception ex){
			throw ex;
		}
		return resulttext;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(byte[])
	 */
	@Override
	public byte[] Encrypt(byte[] PlainByte)throws Exception{
		byte[] resultbyte=null;
		try{
			 resultbyte =_EncCipher.doFinal(PlainByte);
		}catch(Exception ex){
			throw ex;
		}
		return resultbyte;			
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(java.lang.String[])
	 */
	@Override
	public String[] Encrypt(String[] PlainText)throws Exception{
		// The clone has the same length, so failed slots can be overwritten without touching the
		// caller's array. Any element that fails becomes "" and the loop moves on to the next one.
		String[] rtnResult =PlainText.clone();
		byte[] tmpResult=null;
		try
		{
			for (int i=0; i<rtnResult.length; i++){
				try
				{
					tmpResult=_EncCipher.doFinal(PlainText[i].getBytes(DEF_CHAR_SET));
					rtnResult[i]=new String(BASE64Manager.encode(tmpResult));
				}
				catch(Exception e)
				{
					rtnResult[i]="";
				}
			}
		}catch(Exception ex)
		{
			throw ex;	
		}
		return rtnResult;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Encrypt(java.util.ArrayList)
	 */
	@Override
	public ArrayList<byte[]> Encrypt(ArrayList<byte[]> PlainText)throws Exception{
		// Shallow copy of the list. set() replaces entries in the copy only, and any element that
		// fails to encrypt becomes null.
		ArrayList<byte[]> rtnResult =(ArrayList<byte[]>) PlainText.clone();
		byte[] tmpResult=null;
		try
		{
			for (int i=0; i<rtnResult.size(); i++){
				try
				{
					tmpResult=_EncCipher.doFinal(PlainText.get(i));
					rtnResult.set(i,tmpResult);
				}
				catch(Exception e)
				{
					rtnResult.set(i,null);
				}
			}
		}catch(Exception ex)
		{
			throw ex;	
		}
		return rtnResult;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(java.lang.String)
	 */
	@Override
	public String Decrypt(String EncryptedText)throws Exception{
		String resulttext="";
		try{
			// Wrong key material or altered text usually fails in doFinal's padding check. The
			// caller then receives a RuntimeException whose cause is the original exception.
			byte[] results = _DecCipher.doFinal(BASE64Manager.decode(EncryptedText));
			// Decoding as UTF-8 mirrors the encoding used by Encrypt(String).
			resulttext=new String(results,DEF_CHAR_SET);
		}catch(Exception e){
			// a failed doFinal leaves the cipher mid-stream: set it back to the start
			_DecCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(_Key, ALGO_AES), new IvParameterSpec(_IV));
		      throw new RuntimeException(e);
		}
		return resulttext;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(byte[])
	 */
	@Override
	public byte[] Decrypt(byte[] EncryptedByte)throws Exception{
		byte[] resultbyte=null;
		try{
			resultbyte = _DecCipher.doFinal(EncryptedByte);
		}catch(Exception e){
			// Re-initializing here keeps later calls working after a failure.
			_DecCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(_Key, ALGO_AES), new IvParameterSpec(_IV));
			throw new RuntimeException(e);
		}
		return resultbyte;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(java.lang.String[])
	 */
	@Override
	public String[] Decrypt(String[] EncryptedText) throws Exception{
		// A failed element becomes "". Empty plaintext also decrypts to "", because it was sent as
		// one block holding only padding, so callers cannot tell the two cases apart.
		String[] rtnResult =EncryptedText.clone();
		byte[] tmpResult=null;
		try
		{
			for (int i=0; i<rtnResult.length; i++){
				try
				{
					tmpResult=_DecCipher.doFinal(BASE64Manager.decode(EncryptedText[i]));
					rtnResult[i]=new String(tmpResult,DEF_CHAR_SET);
				}
				catch(Exception e)
				{
					rtnResult[i]="";
					// Resetting before the next element lets the rest of the batch still decrypt.
					_DecCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(_Key, ALGO_AES), new IvParameterSpec(_IV));
				}
			}
		}catch(Exception ex)
		{
			throw ex;	
		}
		return rtnResult;
	}
	
	/* (non-Javadoc)
	 * @see com.belreren.CnetCrypto.ICrypto#Decrypt(java.util.ArrayList)
	 */
	@Override
	public ArrayList<byte[]> Decrypt(ArrayList<byte[]> EncryptedByte)  throws Exception{
		// A failed element becomes null, and the cipher is reset so the following elements are
		// processed normally.
		ArrayList<byte[]> rtnResult =(ArrayList<byte[]>) EncryptedByte.clone();
		byte[] tmpResult=null;
		try
		{
			for (int i=0; i<rtnResult.size(); i++){
				try
				{
					tmpResult=_DecCipher.doFinal(EncryptedByte.get(i));
					rtnResult.set(i,tmpResult);
				}
				catch(Exception e)
				{
					rtnResult.set(i,null);
					_DecCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(_Key, ALGO_AES), new IvParameterSpec(_IV));
				}
			}
		}catch(Exception ex)
		{
			throw ex;	
		}
		return rtnResult;
	}
	
	
	/**
	 * SHA-256 always yields 32 bytes. Bytes 0 to 15 become the key and bytes 16 to 31 become the
	 * IV; for example, i=16 writes _IV[0]. A null BaseKey throws NullPointerException.
	 */
	private void makeAESKeyWithSHA256(String BaseKey) throws Exception {
		MessageDigest hash=null;
		try{
			_Key=new byte[16];
			_IV=new byte[16];
			hash = MessageDigest.getInstance("SHA-256");
			byte[] key = hash.digest(BaseKey.getBytes(DEF_CHAR_SET));
			for(int i=0; i<16; i++){
				_Key[i]=key[i];
			}
			for(int i=16; i<32; i++){
				_IV[i-16]=key[i];
			}
		}catch(Exception ex){
			throw ex;
		}
	}


}
