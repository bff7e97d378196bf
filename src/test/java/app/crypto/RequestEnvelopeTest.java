/*
 * Checks ParamSigner's envelope. Signing a map returns a single uppercase hex value under
 * lormevioParams, and passing that string back to sign opens it into the URL-encoded query.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.device.ParamSigner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request envelope: ParamSigner seals the parameters under lormevioParams with the device's key. */
@RunWith(RobolectricTestRunner.class)
public class RequestEnvelopeTest {

    @Test
    public void signedBodyDecryptsWithTheSameKeyOnly() throws Exception {
        Map<String, String> signed = ParamSigner.sign(Map.of("accountId", "42", "nickName", "a&b c"));
        String hex = signed.get("lormevioParams");

        assertEquals(1, signed.size());
        assertTrue(hex.matches("[0-9A-F]+"));
        // Compared as sets because the map's order is unspecified; the ampersand and space in the
        // nickname come back encoded.
        assertEquals(Set.of("accountId=42", "nickName=" + URLEncoder.encode("a&b c", "UTF-8")),
                Set.of(ParamSigner.sign(hex).split("&")));
        assertEquals("", SafeAesUtil.decryptSafe(hex, "0123456789abcdef0123456789abcdef"));
        // Changes the last hex digit either way, so the tampered text always differs, and it then
        // opens to an empty string.
        String flipped = hex.substring(0, hex.length() - 1) + (hex.endsWith("0") ? "1" : "0");
        assertEquals("", ParamSigner.sign(flipped));
    }

    @Test
    public void noKeySealsNothing() {
        assertNull(SafeAesUtil.encryptText("accountId=42", ""));
    }
}
