package app.core.main.service;

import com.solrito.lawofattraction.services.MyAudioService;

/**
 * The service component implements this; MyAudioService casts its component to it to get its player.
 */
public interface ServiceInjector {
    void inject(MyAudioService service);
}
