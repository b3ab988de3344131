package app.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.core.main.ui.hypnosis.HypnosisInjector
import app.media.AdManager
import app.media.AppPreferences
import app.media.ExoPlayerHolder
import com.solrito.lawofattraction.db.PictureQuoteDB
import com.solrito.lawofattraction.db.StoryDB
import org.jetbrains.anko.AnkoLogger

/**
 * Base of the app's content screens. It sets the layout given to the constructor as the content view, gets its
 * activity component from the application's component, injects the common fields before onCreate goes on, and
 * builds view models through the component's factory. Written in Kotlin so that, as for every activity of this
 * module, the view-cache methods `_$_findCachedViewById` / `_$_clearFindViewByIdCache` are generated here and the
 * subclasses (Java and Kotlin) override them.
 */
abstract class BaseContentActivity(layoutRes: Int) : AppCompatActivity(layoutRes), n.a.b.b<Any>, AnkoLogger {
    lateinit var pictureQuoteDB: PictureQuoteDB
    lateinit var mySetting: AppPreferences
    lateinit var myUtils: AdManager
    lateinit var myExoPlayer: ExoPlayerHolder
    lateinit var storyDB: StoryDB

    @Volatile
    private var componentManager: n.a.a.c.c.a? = null
    private val componentLock = Any()
    private var injected = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = n.a.a.c.c.a(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Injects the common fields once. The screens with more fields override this with their own injector.
     */
    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as HypnosisInjector).inject(this)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = c.p.a.a.k(this)

    /**
     * Puts a banner ad into the container (none is requested for a purchaser).
     */
    fun addBannerAds(container: LinearLayout) {
        myUtils.loadBannerAd(this, container)
    }
}
