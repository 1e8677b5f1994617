/*
 * Keeps local Room tables of tags, categories and keyboard themes in step with Firestore, serves
 * them to the UI as LiveData, and pushes likes, download counts and ownership changes. The
 * DAO-backed methods and the counters need setDatabaseInstance to run first, since they use the
 * lateinit DAOs and analytics handle it sets. getDataFromFirestore compares a version number kept
 * in shared preferences with the server's, then either starts a chained reload or only refreshes
 * like counts. In the reload, tags, then categories, then themes are fetched, and each step starts
 * the next from its IO coroutine. Theme image files are fetched from Firebase Storage into the
 * app's files directory, and the result is reported through an IThemeDownloadListener.
 */
package com.pribevel.master.keyboard.database

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.pribevel.master.keyboard.application.KeyboardApplication
import com.pribevel.master.keyboard.database.daos.CategoryDao
import com.pribevel.master.keyboard.database.daos.KeyboardThemeDao
import com.pribevel.master.keyboard.database.daos.TagDao
import com.pribevel.master.keyboard.database.models.CategoryModel
import com.pribevel.master.keyboard.database.models.KeyboardThemeModel
import com.pribevel.master.keyboard.database.models.TagModel
import com.pribevel.master.keyboard.helpers.files.SP_FIRESTORE_DATA_VERSION
import com.pribevel.master.keyboard.helpers.files.loge
import com.pribevel.master.keyboard.helpers.files.logv
import com.pribevel.master.keyboard.helpers.files.spGetInteger
import com.pribevel.master.keyboard.helpers.files.spPutInteger
import com.pribevel.master.keyboard.helpers.objects.FirebaseEvents
import com.pribevel.master.keyboard.interfaces.IThemeDownloadListener

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As a Kotlin object there is one instance per process, so the DAO references and both version
 * numbers are shared by every screen that calls it.
 */
object DatabaseRepositoryV1 {

    private val firebaseFirestore = Firebase.firestore
    private val firebaseStorage = Firebase.storage
    private var allThemes: LiveData<List<KeyboardThemeModel>> = MutableLiveData()

    /**
     * These lateinit fields are set only by setDatabaseInstance; reading any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var database: KeyboardDatabase
    private lateinit var categoryDao: CategoryDao
    private lateinit var keyboardThemeDao: KeyboardThemeDao
    private lateinit var tagDao: TagDao
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Reloaded from shared preferences at the start of every getDataFromFirestore call; the
     * default 0 means a fresh install reloads everything whenever the server version is 1 or more.
     */
    private var firestoreLocalDataVersion: Int = 0
    /**
     * Written in getDataFromFirestore's callback and read much later by setThemesToRoom, so the
     * number saved at the end of the chain is whatever this field holds when the theme insert
     * finishes.
     */
    private var firestoreOnlineDataVersion: Int = 0

    /**
     * Calling this again swaps in the DAOs of whatever instance KeyboardDatabase.getInstance
     * returns; the !! turns a null DAO into an immediate NullPointerException instead of a later
     * failure.
     */
    fun setDatabaseInstance(context: Context) {
        database = KeyboardDatabase.getInstance(context)
        keyboardThemeDao = database.keyboardThemeDao()!!
        categoryDao = database.categoryDao()!!
        tagDao = database.tagDao()!!
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * The completion listener runs later, so this returns at once. A failed task, a null result or
     * a missing db_version document leads to no reload and no like refresh.
     */
    fun getDataFromFirestore(context: Context) {
        firestoreLocalDataVersion =
            context.spGetInteger(SP_FIRESTORE_DATA_VERSION, 0)
        firebaseFirestore.collection("db_version").document("db_version").get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document = task.result
                    if (document != null) {
                        if (document.exists()) {
                            // The field is read as any Number, because Firestore hands back whole
                            // numbers as Long, and is truncated to Int. Example: a local 3 and an
                            // online 4 start the reload, while a local 4 and an online 4 only
                            // refresh likes.
                            firestoreOnlineDataVersion =
                                (document.get("db_version") as Number).toInt()
                            loge("online version of firestore data = $firestoreOnlineDataVersion")
                            // The stored version moves up only when the server's is higher and
                            // its themes are stored (setThemesToRoom), so a full reload runs until
                            // one completes after each server bump; otherwise only like counts are
                            // refreshed from the "themes" collection.
                            if (firestoreOnlineDataVersion > firestoreLocalDataVersion) {
                                //get tags to room (cascade called -> tag to room -> categories to room -> themes to room)
                                firestoreTagsToRoom()
                            } else {
                                updateLikesForThemes()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Fetches the whole tags collection. Documents that toObject cannot map are skipped, and each
     * model's tag_id is taken from its Firestore document id. An empty collection ends the chain
     * here, so categories and themes are not fetched and the stored version stays unchanged.
     */
    private fun firestoreTagsToRoom() {
        val list = ArrayList<TagModel>()
        firebaseFirestore.collection("tags").get().addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                val snapshot = task.result!!
                if (!snapshot.isEmpty) {
                    for (document in snapshot.documents) {
                        val model = document.toObject<TagModel>() ?: continue
                        model.tag_id = document.id
                        list.add(model)
                    }
                    logv(list.size.toString(), "tag list size: ")
                    setTagsToRoom(list)
                }
            }
        }
    }

    /**
     * The inner catch drops insert errors and still moves on to categories, so a failed tag insert
     * does not stop the reload. The outer try only sees errors from launching the coroutine, not
     * from work inside it.
     */
    private fun setTagsToRoom(data: List<TagModel>) {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    tagDao.insertAll(data)
                } catch (e: Exception) {
                }
                // Runs on the IO coroutine. The Firestore request is asynchronous, so its
                // completion listener fires later on the main thread.
                firestoreCategoriesToRoom()
            }
        } catch (e: Exception) {
            e.message?.let { loge(it) }
        }
    }

    /**
     * Returns Room's LiveData, so observers get the rows written by the reload chain once
     * setTagsToRoom's insert lands.
     */
    fun getAllTags(): LiveData<List<TagModel>> {
        return tagDao.getAllTags()
    }

    /**
     * Mirrors firestoreTagsToRoom for the categories collection, with category_id taken from the
     * document id. An empty collection stops the chain before themes are loaded.
     */
    private fun firestoreCategoriesToRoom() {
        val list = ArrayList<CategoryModel>()
        firebaseFirestore.collection("categories").get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val snapshot = task.result!!
                    if (!snapshot.isEmpty) {
                        for (document in snapshot.documents) {
                            val model = document.toObject<CategoryModel>() ?: continue
                            model.category_id = document.id
                            list.add(model)
                        }
                        logv(list.size.toString(), "category list size: ")
                        setCategoriesToRoom(list)
                    }
                }
            }
    }

    /**
     * As in setTagsToRoom, a failed category insert is swallowed and the theme fetch still starts.
     * There is no outer try around the launch here.
     */
    private fun setCategoriesToRoom(data: List<CategoryModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            loge("setCategoriesToRoom Thread")
            try {
                categoryDao.insertAll(data)
            } catch (e: Exception) {
            }

            firestoreThemesToRoom()
        }
    }

    fun getAllCategories(): LiveData<List<CategoryModel>> {
        return categoryDao.getAllCategories()
    }

    /**
     * Internal, so other code in the module can start a theme-only reload. That reload still saves
     * firestoreOnlineDataVersion through setThemesToRoom.
     */
    internal fun firestoreThemesToRoom() {
        val list = ArrayList<KeyboardThemeModel>()
        firebaseFirestore.collection("themes").get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val snapshot = task.result!!
                    if (!snapshot.isEmpty) {
                        for (document in snapshot.documents) {
                            // Themes that fail to map are dropped, and theme_id comes from the
                            // document id rather than from any field in the document.
                            val model = document.toObject<KeyboardThemeModel>() ?: continue
                            model.theme_id = document.id
                            list.add(model)
                        }
                        logv(list.size.toString(), "theme list size: ")
                        setThemesToRoom(list)
                    }
                }
            }
    }

    /**
     * End of the chain: a successful insert saves the server's data version; errors are dropped
     * silently and leave the old version, so the next start reloads.
     */
    private fun setThemesToRoom(data: List<KeyboardThemeModel>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                keyboardThemeDao.insertAll(data)
                //save new firestoreOnlineDataVersion
                KeyboardApplication.context.spPutInteger(SP_FIRESTORE_DATA_VERSION, firestoreOnlineDataVersion)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Each getter below hands back the DAO's LiveData unchanged; the filtering lives in the DAO
     * queries.
     */
    fun getAllThemes(): LiveData<List<KeyboardThemeModel>> {
        return keyboardThemeDao.getAllKeyboardThemes()
    }

    fun getThemesForTag(tag: String): LiveData<List<KeyboardThemeModel>> {
        return keyboardThemeDao.getKeyboardThemesForTag(tag)
    }

    fun getFavoriteThemes(): LiveData<List<KeyboardThemeModel>> {
        return keyboardThemeDao.getFavoriteKeyboardThemes()
    }

    fun getOwnedThemes(): LiveData<List<KeyboardThemeModel>> {
        return keyboardThemeDao.getOwnedKeyboardThemes()
    }

    fun getOwnedAndLikedThemes(): LiveData<List<KeyboardThemeModel>> {
        return keyboardThemeDao.getOwnedAndLikedThemes()
    }

    /**
     * Local state always changes: the model's setLikeForTheme runs and the liked flag is written
     * to Room. Only when shouldSendLikeToFirebase allows it is the server's like count also read
     * and raised by one.
     */
    fun setLikeForTheme(
        context: Context,
        theme: KeyboardThemeModel
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (theme.shouldSendLikeToFirebase(context)) {
                    theme.setLikeForTheme(context)
                    keyboardThemeDao.updateIsThemeLiked(theme.liked, theme.theme_id)
                    // get() only starts the read; the success listener below runs later on the
                    // main thread, outside this coroutine's try block.
                    val ref = firebaseFirestore.collection("themes")
                        .document(theme.theme_id)
                        .get()
                    ref.addOnSuccessListener { document ->
                        if (document.exists()) {
                            // Example: the server holds 41, so the model, the server document and
                            // the Room row all get 42. The field must hold a Number for this cast
                            // to succeed.
                            val likes = (document.get("theme_likes") as Number).toInt()
                            theme.theme_likes = likes + 1
                            loge(theme.theme_likes.toString())
                            // The update's result is not awaited, so Room and analytics are
                            // updated even if this server write later fails.
                            firebaseFirestore.collection("themes").document(theme.theme_id)
                                .update("theme_likes", likes + 1)
                            // The listener runs on the main thread, and Room does not allow
                            // queries there by default, so the count update is moved to a new
                            // thread.
                            Thread {
                                keyboardThemeDao.updateNumberOfLikes(theme.theme_likes, theme.theme_id)
                            }.start()
                            FirebaseEvents.logLike(theme, firebaseAnalytics)
                        }
                    }

                    // Leaving here keeps the local-only lines below from calling setLikeForTheme a
                    // second time on this path.
                    return@launch
                }
                // This path runs when shouldSendLikeToFirebase is false: only the local liked flag
                // is stored, and the server count is left alone.
                theme.setLikeForTheme(context)
                keyboardThemeDao.updateIsThemeLiked(theme.liked, theme.theme_id)
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Same read, add one and write back pattern as setLikeForTheme, applied to theme_downloads and
     * with no local gate. Example: 9 on the server becomes 10 on the server, in the model and in
     * Room.
     */
    fun setDownloadForTheme(
        theme: KeyboardThemeModel
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                //increase the downloads on firestore and update locally
                val ref = firebaseFirestore.collection("themes")
                    .document(theme.theme_id)
                    .get()
                // The try around this only covers starting the read; any exception thrown inside
                // the listener, such as a failed cast, is not caught by it.
                ref.addOnSuccessListener { document ->
                    if (document.exists()) {
                        val downloads = (document.get("theme_downloads") as Number).toInt()
                        theme.theme_downloads = downloads + 1
                        loge(theme.theme_downloads.toString())
                        firebaseFirestore.collection("themes").document(theme.theme_id)
                            .update("theme_downloads", downloads + 1)
                        // The listener runs on the main thread, so the Room write gets a new
                        // thread, as with likes.
                        Thread {
                            keyboardThemeDao.updateNumberOfDownloads(
                                theme.theme_downloads,
                                theme.theme_id
                            )
                        }.start()
                        FirebaseEvents.logDownload(theme, firebaseAnalytics)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    //set updated likes number
    private fun updateLikesForThemes() {
        // Reads every theme document again but copies only theme_likes into Room, matched by
        // theme_id; other columns keep their local values. An empty collection or a failed read
        // changes nothing.
        val list = ArrayList<KeyboardThemeModel>()
        firebaseFirestore.collection("themes").get().addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                val snapshot = task.result!!
                if (!snapshot.isEmpty) {
                    for (document in snapshot.documents) {
                        val model = document.toObject<KeyboardThemeModel>() ?: continue
                        model.theme_id = document.id
                        list.add(model)
                    }
                    // A single background thread runs all the per-theme updates in turn, off the
                    // main thread where this listener runs.
                    Thread {
                        for (theme in list) {
                            keyboardThemeDao.updateNumberOfLikes(theme.theme_likes, theme.theme_id)
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Downloads nine image files from themes/<theme_id>/ in Storage to
     * filesDir/themes/<theme_id>/. An id starting with "gif_", such as gif_cat, uses bg.gif and
     * bg_landscape.gif, while any other id uses the .jpg names; button images are always .png.
     * Success is reported once, after the ninth file.
     */
    fun downloadTheme(
        context: Context,
        theme: KeyboardThemeModel,
        themeDownloadListener: IThemeDownloadListener
    ) {
        logv("downloadTheme")
        Log.d("GIF_TEST", "dl: ${theme.theme_id}")
        var bg = "bg.jpg"
        if (theme.theme_id.startsWith("gif_")) {
            bg = "bg.gif"
        }
        val bgServerRef = firebaseStorage.reference.child("themes/${theme.theme_id}/$bg")
        val themeDir = File(
            "${context.filesDir.absolutePath}/themes/${theme.theme_id}"
        )
        // getFile needs the target folder to exist. mkdirs creates both the themes folder and the
        // per-theme folder, and its false result when they already exist is ignored.
        themeDir.mkdirs()
        // each file is fetched only after the previous one succeeded
        bgServerRef.getFile(File(themeDir, bg)).addOnSuccessListener {
            logv(bg)
            // The landscape background uses the same gif_ prefix rule as the portrait one.
            var bgLandscape = "bg_landscape.jpg"
            if (theme.theme_id.startsWith("gif_")) {
                bgLandscape = "bg_landscape.gif"
            }
            val bgLandServerRef = firebaseStorage.reference.child("themes/${theme.theme_id}/$bgLandscape")
            bgLandServerRef.getFile(File(themeDir, bgLandscape))
                .addOnSuccessListener {
                    logv(bgLandscape)
                    // From here every file name is fixed, whatever the theme id.
                    val btnNormalServerRef =
                        firebaseStorage.reference.child("themes/${theme.theme_id}/btn_key_normal.png")
                    btnNormalServerRef.getFile(File(themeDir, "btn_key_normal.png"))
                        .addOnSuccessListener {
                            logv("btn_key_normal.png")
                            val btnClickServerRef =
                                firebaseStorage.reference.child("themes/${theme.theme_id}/btn_key_click.png")
                            btnClickServerRef.getFile(File(themeDir, "btn_key_click.png"))
                                .addOnSuccessListener {
                                    logv("btn_key_click.png")
                                    val btnMediumNormalServerRef =
                                        firebaseStorage.reference.child("themes/${theme.theme_id}/btn_medium_normal.png")
                                    btnMediumNormalServerRef.getFile(
                                        File(
                                            themeDir,
                                            "btn_medium_normal.png"
                                        )
                                    )
                                        .addOnSuccessListener {
                                            logv("btn_medium_normal.png")
                                            val btnMediumClickServerRef =
                                                firebaseStorage.reference.child("themes/${theme.theme_id}/btn_medium_click.png")
                                            btnMediumClickServerRef.getFile(
                                                File(
                                                    themeDir,
                                                    "btn_medium_click.png"
                                                )
                                            )
                                                .addOnSuccessListener {
                                                    logv("btn_medium_click.png")
                                                    val btnMediumSelectedServerRef =
                                                        firebaseStorage.reference.child("themes/${theme.theme_id}/btn_medium_selected.png")
                                                    btnMediumSelectedServerRef.getFile(
                                                        File(
                                                            themeDir,
                                                            "btn_medium_selected.png"
                                                        )
                                                    )
                                                        .addOnSuccessListener {
                                                            logv("btn_medium_selected.png")
                                                            val btnSpaceNormalServerRef =
                                                                firebaseStorage.reference.child("themes/${theme.theme_id}/btn_space_normal.png")
                                                            btnSpaceNormalServerRef.getFile(
                                                                File(
                                                                    themeDir,
                                                                    "btn_space_normal.png"
                                                                )
                                                            )
                                                                .addOnSuccessListener {
                                                                    logv("btn_space_normal.png")
                                                                    val btnSpaceClickServerRef =
                                                                        firebaseStorage.reference.child("themes/${theme.theme_id}/btn_space_click.png")
                                                                    btnSpaceClickServerRef.getFile(
                                                                        File(
                                                                            themeDir,
                                                                            "btn_space_click.png"
                                                                        )
                                                                    )
                                                                        .addOnSuccessListener {
                                                                            // Reached only after all nine files have been
                                                                            // written, so the listener may treat the folder as
                                                                            // complete.
                                                                            logv("btn_space_click.png")
                                                                            //successfully downloaded the theme buttons
                                                                            themeDownloadListener.onThemeDownloadSuccess(
                                                                                theme
                                                                            )
                                                                        }.addOnFailureListener { e ->
                                                                            loge("btn_space_click.png")
                                                                            e.message?.let { loge(it) }
                                                                            // Each failure handler logs the file name and the
                                                                            // error message, reports ERROR_DOWNLOAD once and
                                                                            // stops the chain. Files that were already fetched
                                                                            // are left on disk.
                                                                            themeDownloadListener.onThemeDownloadError(
                                                                                IThemeDownloadListener.ERROR_DOWNLOAD
                                                                            )
                                                                        }
                                                                }
                                                                .addOnFailureListener { e ->
                                                                    loge("btn_space_normal.png")
                                                                    e.message?.let { loge(it) }
                                                                    themeDownloadListener.onThemeDownloadError(
                                                                        IThemeDownloadListener.ERROR_DOWNLOAD
                                                                    )
                                                                }
                                                        }
                                                        .addOnFailureListener { e ->
                                                            loge("btn_medium_selected.png")
                                                            e.message?.let { loge(it) }
                                                            themeDownloadListener.onThemeDownloadError(
                                                                IThemeDownloadListener.ERROR_DOWNLOAD
                                                            )
                                                        }
                                                }
                                                .addOnFailureListener { e ->
                                                    loge("btn_medium_click.png")
                                                    e.message?.let { loge(it) }
                                                    themeDownloadListener.onThemeDownloadError(
                                                        IThemeDownloadListener.ERROR_DOWNLOAD
                                                    )
                                                }
                                        }
                                        .addOnFailureListener { e ->
                                            loge("btn_medium_normal.png")
                                            e.message?.let { loge(it) }
                                            themeDownloadListener.onThemeDownloadError(IThemeDownloadListener.ERROR_DOWNLOAD)
                                        }
                                }.addOnFailureListener { e ->
                                loge("btn_key_click.png")
                                e.message?.let { loge(it) }
                                themeDownloadListener.onThemeDownloadError(IThemeDownloadListener.ERROR_DOWNLOAD)
                            }
                        }
                        .addOnFailureListener { e ->
                            loge("btn_key_normal.png")
                            e.message?.let { loge(it) }
                            themeDownloadListener.onThemeDownloadError(IThemeDownloadListener.ERROR_DOWNLOAD)
                        }
                }.addOnFailureListener { e ->
                    loge(bgLandscape)
                    e.message?.let { loge(it) }
                    themeDownloadListener.onThemeDownloadError(IThemeDownloadListener.ERROR_DOWNLOAD)
                }
        }.addOnFailureListener { e ->
            loge(bg)
            e.message?.let { loge(it) }
            // A failed first background file means no button images are attempted at all.
            themeDownloadListener.onThemeDownloadError(IThemeDownloadListener.ERROR_DOWNLOAD)
        }
    }

    /**
     * The owned flag is written on an IO coroutine and errors are swallowed, so the caller gets no
     * signal if the update fails.
     */
    fun setThemeOwned(isOwned: Boolean, themeID: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                keyboardThemeDao.updateOwned(isOwned, themeID)
            } catch (e: Exception) {

            }
        }
    }
}
