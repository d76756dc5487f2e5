/*
 * Checks RequestSigner's two signing keys and its JSON body layout against expected values
 * recomputed inside the test. A signature is expected to be a 20-character slice of the MD5 hex of
 * the text with a key appended.
 */
package net.dravetec;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    private static String md5Part(String text) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Keeps hex characters 2 through 21; for the hex "00112233445566778899aabbccddeeff" this
        // gives "112233445566778899aa".
        return String.format("%032x", new BigInteger(1, md5)).substring(2, 22);
    }

    @Test
    public void signsWithEachKey() throws Exception {
        // Each expected value hashes the input followed directly by its key string, with no
        // separator.
        assertEquals(md5Part("签名YOUR_SIGN_KEY_A"), RequestSigner.signWithKeyA("签名"));
        assertEquals(md5Part("签名YOUR_SIGN_KEY_B"), RequestSigner.signWithKeyB("签名"));
    }

    @Test
    public void buildsBodyWithAndWithoutParams() throws Exception {
        // With the flag true, the given object is nested under "params" and a "common" object with
        // the channel and the request id is added; key order in the expected strings follows
        // insertion order.
        assertEquals("{\"params\":{\"p1\":\"x\"},\"common\":{\"channel\":\"wzpintutwo\",\"_reqId\":\"r1\"}}",
                RequestSigner.buildBody(new JSONObject().put("p1", "x"), true, "r1"));
        JSONObject json = new JSONObject().put("common", new JSONObject().put("a", "x"));
        // With the flag false, an existing "common" object gets "_reqId" added, while a body
        // without "common" comes back unchanged and the id "r3" does not appear.
        assertEquals("{\"common\":{\"a\":\"x\",\"_reqId\":\"r2\"}}", RequestSigner.buildBody(json, false, "r2"));
        assertEquals("{\"a\":\"x\"}", RequestSigner.buildBody(new JSONObject().put("a", "x"), false, "r3"));
    }
}
