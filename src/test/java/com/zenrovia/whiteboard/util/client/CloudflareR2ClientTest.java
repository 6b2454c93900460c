/*
 * Robolectric tests of CloudflareR2Client's uploadFile against the HTTP endpoint named by the
 * whiteboard.r2.url system property. Each test writes a file into a fresh temp directory, uploads
 * it with a callback that stores either the UploadResponse or the error string in an
 * AtomicReference, and polls that reference until the callback runs on the main thread. They check
 * the returned key and size, read the uploaded bytes back from the returned URL, and check that
 * uploads without a token or over the size limit are refused.
 */
package com.zenrovia.whiteboard.util.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/** The older editor's upload path: CloudflareR2Client against the local worker stand-in that the host setup starts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CloudflareR2ClientTest {
    private File dir;

    @Before
    public void setUp() throws Exception {
        dir = Files.createTempDirectory("r2").toFile();
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds in all, idling the main looper on each
     * pass so the callback can run. If nothing arrives it returns null, and the caller's
     * instanceof check then fails and prints "null".
     */
    private Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    /**
     * Stores whichever outcome arrives: an UploadResponse on success or the error String on
     * failure, so a single reference holds both cases.
     */
    private CloudflareR2Client.UploadCallback into(AtomicReference<Object> result) {
        return new CloudflareR2Client.UploadCallback() {
            @Override
            public void onSuccess(CloudflareR2Client.UploadResponse response) {
                result.set(response);
            }

            @Override
            public void onError(String error) {
                result.set(error);
            }
        };
    }

    @Test
    public void uploadStoresTheFileAndAnswersItsUrl() throws Exception {
        File png = new File(dir, "art.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        Files.write(png.toPath(), bytes);
        CloudflareR2Client client = new CloudflareR2Client(RuntimeEnvironment.getApplication());
        client.setApiToken("token");
        AtomicReference<Object> result = new AtomicReference<>();
        client.uploadFile(png, "art.png", "original", into(result));

        Object answer = await(result);
        assertTrue(String.valueOf(answer), answer instanceof CloudflareR2Client.UploadResponse);
        CloudflareR2Client.UploadResponse response = (CloudflareR2Client.UploadResponse) answer;
        // The folder and the name are joined with a slash, so folder "original" and name "art.png"
        // give the key "original/art.png".
        assertEquals("original/art.png", response.originalKey);
        assertEquals(bytes.length, response.size);
        assertNotNull(response.url);
        // Reads the stored object back through the returned URL and checks that its bytes match
        // the local file exactly.
        try (InputStream stored = new URL(response.url).openStream()) {
            assertArrayEquals(bytes, stored.readAllBytes());
        }
    }

    @Test
    public void uploadWithoutFolderStoresTheFileUnderTheGivenKey() throws Exception {
        File png = new File(dir, "local.png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        CloudflareR2Client client = new CloudflareR2Client(RuntimeEnvironment.getApplication());
        client.setApiToken("token");
        AtomicReference<Object> result = new AtomicReference<>();
        // Passing null as the folder makes the client fall back to the "uploads/" prefix, which
        // the next assertion checks.
        client.uploadFile(png, "art.png", null, into(result));

        Object answer = await(result);
        assertTrue(String.valueOf(answer), answer instanceof CloudflareR2Client.UploadResponse);
        assertEquals("uploads/art.png", ((CloudflareR2Client.UploadResponse) answer).originalKey);
    }

    @Test
    public void uploadWithoutTokenOrTooLargeFileReportsAnError() throws Exception {
        File png = new File(dir, "a.png");
        Files.write(png.toPath(), new byte[10]);
        CloudflareR2Client client = new CloudflareR2Client(RuntimeEnvironment.getApplication());
        AtomicReference<Object> noToken = new AtomicReference<>();
        client.uploadFile(png, "a.png", "original", into(noToken));
        // No setApiToken call was made on this client, so the upload fails before any size check.
        assertTrue(String.valueOf(await(noToken)).startsWith("API token not set"));

        File big = new File(dir, "big.png");
        // That is 204,801 bytes, one more than 200 times 1024, so the file is just over the 200KB
        // limit.
        Files.write(big.toPath(), new byte[200 * 1024 + 1]);
        client.setApiToken("token");
        AtomicReference<Object> tooLarge = new AtomicReference<>();
        client.uploadFile(big, "big.png", "original", into(tooLarge));
        assertEquals("File too large. Maximum size is 200KB", await(tooLarge));
        // Asking the server for that key and getting a 404 shows that the client refused the file
        // before sending anything.
        URL notSent = new URL(System.getProperty("whiteboard.r2.url") + "/download/original/big.png");
        assertEquals(404, ((HttpURLConnection) notSent.openConnection()).getResponseCode());
    }
}
