/*
 * Encrypts bytes under an RSA public key and returns them as text fit to send.
 */
package talmevio;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

final class Crypto {

    /**
     * RSA with PKCS#1 v1.5 padding under the X.509-encoded public key; the result is Base64 with
     * no line breaks.
     */
    static String encrypt(byte[] data, byte[] key) throws Exception {
        // key must be the DER bytes of an X.509 SubjectPublicKeyInfo; any other encoding throws.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The ciphertext is as long as the modulus, 256 bytes for a 2048-bit key, and PKCS#1 v1.5
        // padding limits data to 11 bytes less than that.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
