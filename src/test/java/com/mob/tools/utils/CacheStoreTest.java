/*
 * Checks on Robolectric's application context that a CacheStore opened with open("moblink", 3)
 * returns a string put under a key, and gives the empty string, not null, after clear().
 */
package com.mob.tools.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    @Test
    public void aValueStoredUnderASceneIsReadBackUntilCleared() {
        CacheStore store = new CacheStore(RuntimeEnvironment.application);
        store.open("moblink", 3);
        store.putString("path", "dynamic");
        assertEquals("dynamic", store.getString("path"));
        store.clear();
        assertEquals("", store.getString("path"));
    }
}
