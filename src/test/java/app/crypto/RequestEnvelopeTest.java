package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AES-GCM request envelope (the encrypt/decrypt pair under ParamSigner.signParams and ParamSigner.sign). */
@RunWith(RobolectricTestRunner.class)
public class RequestEnvelopeTest {
    // ParamSigner's key is an MD5 hex string: 32 characters, of which the first 16 are used.
    private static final String KEY = "5f4dcc3b5aa765d61d8327deb882cf99";

    @Test
    public void signedBodyDecryptsWithTheSameKeyOnly() {
        String body = "accountId=42&nickName=a%26b";
        String sealed = SafeAesUtil.encryptText(body, KEY);

        assertNotEquals(body, sealed);
        assertEquals(body, SafeAesUtil.decryptSafe(sealed, KEY));
        assertEquals("", SafeAesUtil.decryptSafe(sealed, "0123456789abcdef0123456789abcdef"));
    }

    @Test
    public void tamperedEnvelopeGivesNothing() {
        String sealed = SafeAesUtil.encryptText("page=1", KEY);
        String flipped = sealed.substring(0, sealed.length() - 1) + (sealed.endsWith("0") ? "1" : "0");

        assertNotEquals(SafeAesUtil.encryptText("page=1", KEY), sealed);
        assertEquals("", SafeAesUtil.decryptSafe(flipped, KEY));
    }
}
