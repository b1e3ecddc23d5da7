/*
 * Binds each ProfileTypeWrapper row by showing the type's name and setting the checkbox from
 * isSelected. Both views are written on every bind, so a recycled row carries nothing over.
 */
package cz.garrolix.android.screens.profiles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.RowProfileTypeBinding
import javax.inject.Inject

class ProfileTypesAdapter @Inject constructor(): ArrayRecyclerAdapter<ProfileTypeWrapper, RowProfileTypeBinding>() {

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?) = RowProfileTypeBinding.inflate(inflater, container, false)

    override fun onItemBind(item: ProfileTypeWrapper, position: Int, binding: RowProfileTypeBinding) {
        binding.typeText.text = item.type.name
        binding.typeCheckBox.isChecked = item.isSelected
    }
}
