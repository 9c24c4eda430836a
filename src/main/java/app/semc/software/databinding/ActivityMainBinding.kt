/*
 * Looks up the main layout's five views once, at construction; each !! makes construction throw if
 * an id is missing from the layout. The superclass gets no binding component and zero observed
 * fields, and the overrides below do nothing.
 */
package app.semc.software.databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.semc.software.R
import com.evretor.curvedbottomnaviagtion.CurvedBottomNavigation

/** What data binding generates for layout/activity_main, which binds no variables. */
class ActivityMainBinding(root: View) : ViewDataBinding(null, root, 0) {
    val bottomBar: CurvedBottomNavigation = root.findViewById(R.id.bottomBar)!!
    val noInternetText: TextView = root.findViewById(R.id.noInternetText)!!
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)!!
    val reloadButton: Button = root.findViewById(R.id.reloadButton)!!
    val webView: WebView = root.findViewById(R.id.webView)!!

    override fun executeBindings() {}
    override fun hasPendingBindings() = false
    override fun invalidateAll() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning false tells the binding framework the variable id is unknown, so any variable set
     * on this binding is ignored.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
}
