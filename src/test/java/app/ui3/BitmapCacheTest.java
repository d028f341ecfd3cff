package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image cache that avatars and README images go through: sized in KB, least recently used out first. */
@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    private static ImageBitmap image(int side) {
        return AndroidImageBitmap_androidKt.asImageBitmap(Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void evictsTheLeastRecentlyUsedPastItsSize() {
        BitmapCache cache = new BitmapCache(2048);
        cache.put("a", image(512));
        cache.put("b", image(512));
        assertEquals(2048, cache.size());
        assertNotNull(cache.get("a"));
        cache.put("c", image(512));
        assertNull("b was used least recently", cache.get("b"));
        assertNotNull(cache.get("a"));
        assertNotNull(cache.get("c"));
    }
}
