/*
 * Builds one CNCrypto from the type and key arguments, then prints each remaining argument beside
 * its encryption and that encryption's decryption.
 */
import com.belreren.CnetCrypto.CNCrypto;

public class Example {

	// java -cp target/classes example/Example.java TYPE KEY TEXT...
	public static void main(String[] args) throws Exception{
		CNCrypto crypto=new CNCrypto(args[0], args[1]);
		for(int i=2;i<args.length;i++){
			String encrypted=crypto.Encrypt(args[i]);
			System.out.println(args[i]+"\t"+encrypted+"\t"+crypto.Decrypt(encrypted));
		}
	}

}
