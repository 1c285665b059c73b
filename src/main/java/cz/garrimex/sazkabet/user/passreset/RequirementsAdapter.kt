/*
 * Shows Requirement items as RecyclerView rows built from the LayoutRes.t layout. Each bind picks
 * the icon and text color from isSatisfied and the label from the subtype. DiffCallback decides
 * which rows are moved, rebound or replaced when a new list is submitted.
 */
package cz.garrimex.sazkabet.user.passreset

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.databinding.PasswordRequirementBinding
import app.resources.DrawableRes
import app.user3.LayoutRes
import app.user3.StringRes
import app.theme.DividerColorRes
import recyclerview.binding.BindingViewHolder
import recyclerview.binding.ListBindingAdapter

internal class RequirementsAdapter : ListBindingAdapter<Requirement>(LayoutRes.t, DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequirementViewHolder {
        return RequirementViewHolder(inflateBinding(parent))
    }

    inner class RequirementViewHolder(binding: PasswordRequirementBinding) :
        BindingViewHolder<Requirement, PasswordRequirementBinding>(binding) {

        /**
         * For example, ContainsNumber(false) gets the DrawableRes.n icon, the DividerColorRes.i
         * color and the StringRes.i0 text. Length(true) gets DrawableRes.o, DividerColorRes.o and
         * StringRes.g0.
         */
        override fun onBound(data: Requirement) {
            super.onBound(data)

            val icon = ContextCompat.getDrawable(
                context,
                if (data.isSatisfied) DrawableRes.o else DrawableRes.n,
            )
            val color = ContextCompat.getColor(
                context,
                if (data.isSatisfied) DividerColorRes.o else DividerColorRes.i,
            )
            // Because Requirement is sealed, this when needs no else branch. A new subtype fails
            // to compile until it gets a label here.
            val description = when (data) {
                is Requirement.Length -> context.getString(StringRes.g0)
                is Requirement.ContainsLetter -> context.getString(StringRes.h0)
                is Requirement.ContainsNumber -> context.getString(StringRes.i0)
                is Requirement.NoSpecialCharacters -> context.getString(StringRes.j0)
            }

            with(binding.requirementText) {
                text = description
                setTextColor(color)
                // A relative start drawable is on the left in left-to-right layouts and on the
                // right in right-to-left ones.
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            }
        }
    }

    /**
     * Items count as the same when both are the same subtype. Contents count as the same
     * when their isSatisfied flags are equal.
     */
    private object DiffCallback : DiffUtil.ItemCallback<Requirement>() {
        override fun areItemsTheSame(
            oldItem: Requirement,
            newItem: Requirement,
        ): Boolean {
            // Length(false) followed by Length(true) is the same item with changed contents, so
            // that row is rebound in place rather than removed and inserted.
            return oldItem::class == newItem::class
        }

        /**
         * Each subtype holds only isSatisfied, so with matching classes this equals full
         * data-class equality.
         */
        override fun areContentsTheSame(oldItem: Requirement, newItem: Requirement) =
            oldItem.isSatisfied == newItem.isSatisfied
    }
}
