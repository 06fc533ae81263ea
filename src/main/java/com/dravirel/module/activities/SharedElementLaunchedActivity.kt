/*
 * Shows one image full-screen as the target of a shared-element transition and closes when the
 * image is tapped. The image URL comes from the launching intent's "imageUrl" extra, and the
 * window's transition setup must run before the layout is inflated.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.transition.AutoTransition
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ActivitySharedElementLaunchedBinding
import androidx.core.app.ActivityCompat
import app.image.PhotoSharedElementCallback
import app.util.UriUtils
import androidx.core.view.ViewCompat
import uk.co.dranora.R

class SharedElementLaunchedActivity : MyAppCompatActivity() {

    lateinit var binding: ActivitySharedElementLaunchedBinding

    override val screenName: String get() {
        return "Product Image"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android rejects requestFeature once content has been added, so this must stay ahead of
        // setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // One AutoTransition instance animates both entering and returning.
        val transition = AutoTransition()
        window.sharedElementEnterTransition = transition
        window.sharedElementExitTransition = transition
        ActivityCompat.setEnterSharedElementCallback(this, PhotoSharedElementCallback())

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_element_launched)
        // Transition name shared with the launching screen's image view
        ViewCompat.setTransitionName(binding.photoDraweeView, "SHARED_ELEMENT_NAME")


        val imageUrl = intent.getStringExtra("imageUrl")

        binding.photoDraweeView.setPhotoUri(UriUtils.parseUri(imageUrl))
        // Going back lets the shared element animate back to the launching screen.
        binding.photoDraweeView.setOnPhotoTapListener { view, x, y -> onBackPressed() }
    }
}
