// Stand-in for the speaker behind SoundPool, which Robolectric does not have: it loads an asset
// under its name, so that Robolectric's sound pool records each play by file name.
package com.cylerex.kidsmath.device;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.IOException;

@Implements(SoundPool.class)
public class SoundPoolStandIn extends ShadowSoundPool {
    static final String SOUNDS = "sounds";

    /** The name is that of the file in sounds/ that lies at the same place in the package. */
    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String name : assets.list(SOUNDS)) {
            try (AssetFileDescriptor candidate = assets.openFd(SOUNDS + "/" + name)) {
                if (candidate.getStartOffset() == afd.getStartOffset() && candidate.getLength() == afd.getLength())
                    return load(SOUNDS + "/" + name, priority);
            }
        }
        // The real SoundPool loads any descriptor it is given, but this one throws for a
        // descriptor that matches no file in sounds/.
        throw new IOException("not a sound asset");
    }
}
