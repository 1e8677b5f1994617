package com.pribevel.master.keyboard.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import com.pribevel.master.keyboard.activities.KeyboardOptionsActivity
import com.pribevel.master.template.R
import com.pribevel.master.template.databinding.FragmentPrivacyPolicyBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.w3c.dom.DOMException
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import org.xml.sax.SAXException

class PrivacyPolicyFragment : Fragment() {
    private var _binding: FragmentPrivacyPolicyBinding? = null
    private val binding get() = _binding!!
    lateinit var backCallback: OnBackPressedCallback

    private val ppFileName = "privacy_policy_online.xml"
    private val PRIVACY_POLICY_ADDRESS = "http://policy-host.example/content/keyboards/privacy_policy/"


    var privacyPolicyTitle = ""
    var privacyPolicyLink = ""
    var privacyPolicyBody = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added disabled, so system back is not intercepted; only the back button below triggers
        // it.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        val view = binding.root


        binding.btnBack.setOnClickListener {
            // handleOnBackPressed runs even while the callback is disabled, so this always pops
            // the back stack.
            backCallback.handleOnBackPressed()
        }

        context?.let { ctx ->

            toggleProgress(true)

            // Online, the download replaces the saved copy before parsing; offline, the last saved
            // copy is parsed, or the bundled strings if there is none.
            if (isNetworkAvailable(ctx)) {
                lifecycleScope.launch {
                    getPrivacyPolicyXml(ctx)
                }
            } else {
                parseFile()
            }

        }

        return view
    }

    override fun onResume() {
        super.onResume()
        (activity as KeyboardOptionsActivity).setDrawerEnabled(false)
    }

    /** Method that downloads Privacy Policy XML file from given server address
     * via HTTP, stores it locally and then parses it
     *
     * @param context Context, used to locate the local files directory
     */
     suspend fun getPrivacyPolicyXml(context: Context){

        // Network and file work run off the main thread; populateViews switches back to Main for
        // the views.
        withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            var fos: FileOutputStream? = null
            var con: HttpURLConnection? = null

            try {
                val url = URL(PRIVACY_POLICY_ADDRESS + ppFileName)
                con = url.openConnection() as HttpURLConnection
                con.connect()

                inputStream = con.inputStream
                // Written beside the saved copy and moved over it only once complete, so a broken
                // download keeps the good copy.
                val part = File(context.filesDir, "$ppFileName.part")
                fos = FileOutputStream(part)

                val buffer = ByteArray(4096)
                var bytesRead: Int

                // read returns -1 at end of stream and may fill less than the buffer, so only
                // bytesRead bytes are written.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    fos.write(buffer, 0, bytesRead)
                }
                // Closed before the rename so every written byte is in the file that replaces the
                // saved copy.
                fos.close()
                part.renameTo(File(context.filesDir, ppFileName))

            } catch (e: Exception) {
            } finally {

                fos?.close()
                inputStream?.close()
                con?.disconnect()

                // Runs whether or not the download succeeded, so a failed download still shows the
                // saved copy or the bundled strings.
                parseFile()

            }

        }

    }

    /** Method for populating privacy policy text views with parsed
     * title, link and body
     *
     * @param title String, privacy policy title
     * @param link String, privacy policy link
     * @param body String, privacy policy body
     * */
    private fun populateViews(title: String, link:String, body: String) {
        // Launched on Main because parseFile can be called from an IO thread.
        GlobalScope.launch (Dispatchers.Main) {

            binding.ppTitleTv.text = title

            // FROM_HTML_MODE_COMPACT needs API 24; older versions use the single-argument form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                binding.ppTitleTv.text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
                binding.ppLinkTv.text = Html.fromHtml(link, Html.FROM_HTML_MODE_COMPACT)
                binding.ppBodyTv.text = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT)
            }else{
                binding.ppTitleTv.text = Html.fromHtml(title)
                binding.ppLinkTv.text = Html.fromHtml(link)
                binding.ppBodyTv.text = Html.fromHtml(body)
            }

            // Turns plain web addresses into links; LinkMovementMethod below makes them respond to
            // taps.
            Linkify.addLinks(binding.ppLinkTv, Linkify.WEB_URLS)
            Linkify.addLinks(binding.ppBodyTv, Linkify.WEB_URLS)

            binding.ppLinkTv.movementMethod = LinkMovementMethod.getInstance()
            binding.ppBodyTv.movementMethod = LinkMovementMethod.getInstance()

            toggleProgress(false)


        }
    }

    /** Method for detecting currently available network using Android
     * Connectivity Manager class
     *
     * @param context Context, used to look up the connectivity service
     * @return Boolean, network detected (true) or not (false)
     * */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and getNetworkCapabilities need API 23; older versions use NetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only these four transports count as available; any other transport returns false.
            return when {
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            return networkInfo.isConnected
        }
    }

    /** Method for parsing downloaded xml and populating the application
     * form with correct title, link and privacy policy based on
     * preset entities in the xml
     * */
    private fun parseFile(){

        // Without a saved file, the bundled string resources are shown instead.
        if(fileExists()){

            var inputStream: InputStream? = null

            try {
                val path = "${context?.filesDir}/${ppFileName}"
                inputStream = FileInputStream(path)

                val dbf = DocumentBuilderFactory.newInstance()
                // The file comes from the network, so entity references are not expanded
                dbf.isExpandEntityReferences = false
                val db = dbf.newDocumentBuilder()
                val doc: Document = db.parse(inputStream)

                // Merges adjacent text nodes so a tag's first child holds its whole text.
                doc.documentElement.normalize()

                // A Document's element child is its root, so this loop reads the three values from
                // the root's descendants.
                val nl: NodeList = doc.childNodes
                for(i in 0 until nl.length){
                    val node = nl.item(i)

                    if(node.nodeType == Node.ELEMENT_NODE){

                        val element = node as Element

                        // Tag names must match the saved file exactly; a missing tag yields an
                        // empty string.
                        privacyPolicyTitle = getValue("privacy_policy_tittle_text", element)
                        privacyPolicyLink = getValue("privacy_policy_link_text", element)
                        privacyPolicyBody = getValue("privacy_policy_body_text", element)

                    }

                }

            } catch (e: FileNotFoundException) {
                Log.e("PP_TAG", "error: ${e.message}")
            } catch (e: ParserConfigurationException) {
                Log.e("PP_TAG", "error: ${e.message}")
            } catch (e: SAXException) {
                Log.e("PP_TAG", "error: ${e.message}")
            } catch (e: IOException) {
                Log.e("PP_TAG", "error: ${e.message}")
            } catch (e: IllegalArgumentException) {
                Log.e("PP_TAG", "error: ${e.message}")
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Runs even after a parse error, showing whatever values the fields last held
                // (empty at first).
                populateViews( privacyPolicyTitle, privacyPolicyLink, privacyPolicyBody )
            }


        }else{
            // getString throws if the fragment is not attached; that case is caught and nothing is
            // shown.
            try{

                val title = getString(R.string.privacy_policy_tittle_text)
                val link = getString(R.string.privacy_policy_link_text)
                val body = getString(R.string.privacy_policy_body_text)

                populateViews(title, link, body)

            }catch (e: Exception){

            }
        }



    }

    /** Method for checking if privacy policy xml file exist in local storage
     *
     * @return Boolean, file exist (true) or not (false)
     * */
    private fun fileExists(): Boolean {

        val privacyPolicyFile = File(context?.filesDir, ppFileName)

        return privacyPolicyFile.exists()
    }

    /** Method for reading value of certain entity in the xml file
     *
     * @param tag String, tag name
     * @param element Element parsed element with key-value entities
     *
     * @return String, tag value or empty string if value is null
     * */
    private fun getValue(tag: String, element: Element): String {
        val nl: NodeList
        var value = ""
        try{
            nl = element.getElementsByTagName(tag)
            // Takes the first child of the first matching tag; if that child is an element, or the
            // tag is absent, the result is empty.
            value = nl.item(0)?.childNodes?.item(0)?.nodeValue ?: ""

        } catch(e: DOMException){
            e.printStackTrace()
        }

        return value
    }

    /**
     * Shown before loading and hidden by populateViews once the texts are set.
     */
    private fun toggleProgress(show: Boolean){
        if(show){
            binding.progressGroup.visibility = View.VISIBLE
        }else{
            binding.progressGroup.visibility = View.GONE
        }
    }

}
