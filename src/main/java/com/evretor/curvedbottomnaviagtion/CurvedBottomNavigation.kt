/*
 * Builds a row of tabs by inflating one item view per added Model, in the order added, which is
 * also each item's child index. A tap first marks that tab selected through show, then notifies
 * the listener. Selection is shown only by each item's fab_view visibility.
 */
package com.evretor.curvedbottomnaviagtion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A bottom bar of menu items; the selected item shows its circle behind the icon.
 */
class CurvedBottomNavigation(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    class Model(val id: Int, val title: String, val icon: Int)

    private val items = mutableListOf<Pair<Model, View>>()
    private var onClickMenu: ((Model) -> Unit)? = null

    fun add(model: Model) {
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_navigation_item, this, false)
        view.findViewById<ImageView>(R.id.icon_iv)!!.setImageResource(model.icon)
        view.findViewById<TextView>(R.id.title_txt)!!.text = model.title
        view.setOnClickListener {
            show(model.id)
            onClickMenu?.invoke(model)
        }
        items.add(model to view)
        addView(view)
    }

    fun setOnClickMenuListener(listener: (Model) -> Unit) {
        onClickMenu = listener
    }

    fun show(id: Int) {
        for ((model, view) in items) {
            // INVISIBLE rather than GONE keeps each item's space, so the row does not shift when
            // selection changes; an id matching no item hides every circle, and duplicate ids
            // select all of them.
            view.findViewById<View>(R.id.fab_view)!!.visibility = if (model.id == id) VISIBLE else INVISIBLE
        }
    }
}
