/*
 * Shows DetailButtons as rows, each with a translated or raw label and either a static or an
 * animated icon. Content changes are detected through computeContentUniqueIdentifier. The same
 * identifier lets freezeButton find the stored instance that matches a given button and set its
 * frozen flag, which stays set until unfreezeButtons clears every flag.
 */
package cz.garrolix.android.screens.detail_old.buttons

import android.view.LayoutInflater
import android.view.ViewGroup
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.DetailSecondaryButtonBinding

class DetailSecondaryButtonsAdapter(
    private val stringProvider: StringProvider
) : ArrayRecyclerAdapter<DetailButton, DetailSecondaryButtonBinding>() {

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DetailSecondaryButtonBinding = DetailSecondaryButtonBinding.inflate(inflater, container, false)


    /**
     * Compares content identifiers, so AvailableIn with 10 versus 15 minutes is rebound. A
     * PlayEpisode whose name changes keeps "PlayEpisode" and counts as unchanged.
     */
    override fun areContentsTheSame(oldItem: DetailButton, newItem: DetailButton): Boolean {
        return oldItem.computeContentUniqueIdentifier() ==
                newItem.computeContentUniqueIdentifier()
    }

    override fun onItemBind(
        item: DetailButton,
        position: Int,
        binding: DetailSecondaryButtonBinding,
    ) {
        // Both stay null when the button has no testing tag.
        binding.root.tag = item.testingTag?.id
        binding.root.contentDescription = item.testingTag?.id
        binding.text.text = when (item) {
            is DetailButton.Static -> stringProvider.tr(item.name)
            is DetailButton.Dynamic -> item.name
        }

        // Only one of the two icon views is visible per row. Each branch sets both, so a recycled
        // row never shows the other kind.
        if (item.iconAnimated != null) {
            binding.icon.setGone()
            binding.iconAnimated.setVisible()

            binding.iconAnimated.setAnimation(item.iconAnimated!!)
            // Restarts at the first frame, so a reused row does not keep earlier progress.
            binding.iconAnimated.setProgress(0f)
        } else {
            binding.icon.setVisible()
            binding.iconAnimated.setGone()

            // A null icon clears the image, so a reused row does not keep the previous button's
            // icon.
            item.icon.let {
                if (it != null) {
                    binding.icon.setImageResource(it)
                } else {
                    binding.icon.setImageDrawable(null)
                }
            }
        }
    }
    
    /**
     * Matches by content identifier, not equals, and marks the first stored match, which may be a
     * different instance from the argument. With no match nothing changes.
     */
    fun freezeButton(detailButton: DetailButton) {
        val compareString = detailButton.computeContentUniqueIdentifier()
        val frozenButton = data.find {
            it.computeContentUniqueIdentifier() == compareString
        }
        frozenButton?.frozen = true
    }
    
    /**
     * Clears the flag on every stored button that has it set.
     */
    fun unfreezeButtons() {
        data.filter { it.frozen }.forEach { it.frozen = false }
    }

}
