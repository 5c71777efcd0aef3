/*
 * Shows an edit screen for the metadata of a sheet or a song, with the screen chosen by an integer
 * type passed through the intent. The companion start method packs the type, song path and sheet
 * id into a nested bundle. onCreate inflates the layout, readIntent unpacks those values, and
 * initViews shows only the text fields for that type, fills them from SheetDao or SongDao and
 * loads the matching image with Glide. One EditWatcher on every text field enables the confirm
 * header button only while each field shown for the type is non-blank. Image results come back
 * through onActivityResult to the ImagePickHelper created in initViews.
 */
package com.elritia.musicoco.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import kotlinx.android.synthetic.main.activity_edit_info.*
import me.yokeyword.fragmentation.SupportActivity
import unnamed.EditInfoPickImageListener
import unnamed.EditInfoFinishListener
import unnamed.EditInfoSaveListener
import unnamed.EditImageClickListener
import unnamed.CropResultHandler
import unnamed.ImagePickHelper
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.Glide
import unnamed.SheetDao
import unnamed.SongDao
import unnamed.setViewVisible

class EditInfoActivity : SupportActivity(){

    /**
     * Selects the branch in initViews and the blank checks in EditWatcher. It is null only when
     * the intent carried no data bundle.
     */
    var type: Int? = null
    /**
     * Lookup key for SongDao.findByPath, which types 1 to 4 dereference with !!.
     */
    var songData: String? = null
    var sheetId: Int? = null
    var imagePath: String? = null

    /**
     * Created near the end of initViews and used by onActivityResult, so initViews has to reach
     * that point before any result arrives.
     */
    lateinit var choosePicHelper:ImagePickHelper

    /**
     * One watcher is shared by all five fields, so an edit to any of them re-evaluates the whole
     * form.
     */
    private val textWatcher = EditWatcher()

    companion object Launcher{
        // A null song_path or sheet_id is left out of the bundle, so readIntent finds that key
        // absent.
        fun start(context: Context,type:Int,song_path:String?,sheet_id:Int?){
            val intent = Intent()
            intent.setClass(context,EditInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("type_key",type)
            if(song_path!=null)
                bundle.putString("song_data_key",song_path)
            if(sheet_id!=null)
                bundle.putInt("sheet_key",sheet_id)
            // All values sit in one nested bundle under data_key, which is the key readIntent
            // reads back.
            intent.putExtra("data_key",bundle)
            context.startActivity(intent)
        }
    }

    private fun readIntent(){
        val bundle = intent?.getBundleExtra("data_key")
        // The result is null only when there is no bundle. If the bundle exists but lacks
        // type_key, getInt returns 0, and no branch in initViews matches 0.
        type = bundle?.getInt("type_key")
        if(type==null)
            // finish() only requests closing, and onCreate still goes on to call initViews.
            finish()
        songData = (bundle?.getString("song_data_key"))
        // When the bundle exists but has no sheet_key, this is 0 rather than null, so type 5 then
        // looks up sheet id 0.
        sheetId = bundle?.getInt("sheet_key")
    }

    private fun initViews(){

        header_title.text = getString(2131623998)
        header_back.setOnClickListener(EditInfoFinishListener(this))
        header_sure.setOnClickListener(EditInfoSaveListener(this))
        // Each branch reveals only the label and field pairs for its type. Fields not revealed
        // keep whatever visibility the layout gives them.
        when(type){
            // sheet
            5 -> {
                // If the lookup finds nothing, the return leaves initViews early and skips the
                // image helper, click listeners and watchers set up below.
                val sheet = SheetDao.getSheetById(sheetId!!)?:return
                edit_sheet.setViewVisible(true)
                edit_sheet_et.setViewVisible(true)
                edit_sheet_et.setText(sheet.name)
                //加载图片
                Glide.with(this)
                        .load(sheet.path)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(2131558403)
                        .into(edit_img)
            }
            // album
            2 -> {
                val song = SongDao.findByPath(songData!!)?:return
                edit_album.setViewVisible(true)
                edit_album_et.setViewVisible(true)
                edit_album_et.setText(song.album)
                //加载图片
                Glide.with(this)
                        .load(song.album_path)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(2131558403)
                        .into(edit_img)
            }
            // singer
            4 -> {
                val song = SongDao.findByPath(songData!!)?:return
                edit_singer.setViewVisible(true)
                edit_singer_et.setViewVisible(true)
                edit_singer_et.setText(song.artist)
                //加载图片
                Glide.with(this)
                        .load(song.singer_path)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(2131558403)
                        .into(edit_img)
            }
            // genre
            1 -> {
                val song = SongDao.findByPath(songData!!)?:return
                edit_genre.setViewVisible(true)
                edit_genre_et.setViewVisible(true)
                edit_genre_et.setText(song.genres)
                //加载图片
                Glide.with(this)
                        .load(song.genre_path)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(2131558403)
                        .into(edit_img)
            }
            // song
            3 -> {
                // The song type reveals four pairs: album, singer, genre and name.
                val song = SongDao.findByPath(songData!!)?:return
                edit_album.setViewVisible(true)
                edit_album_et.setViewVisible(true)
                edit_singer.setViewVisible(true)
                edit_singer_et.setViewVisible(true)
                edit_genre.setViewVisible(true)
                edit_genre_et.setViewVisible(true)
                edit_name.setViewVisible(true)
                edit_name_et.setViewVisible(true)

                edit_album_et.setText(song.album)
                edit_genre_et.setText(song.genres)
                edit_name_et.setText(song.title)
                edit_singer_et.setText(song.artist)
                //加载图片
                Glide.with(this)
                        .load(song.song_path)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(2131558403)
                        .into(edit_img)
            }
        }

        choosePicHelper = ImagePickHelper(this)
        edit_img.setOnClickListener(EditInfoPickImageListener(this))
        edit_img_into.setOnClickListener(EditImageClickListener(this))

        // Moves the cursor to the end of any prefilled text. A field left empty gets position 0.
        edit_name_et.setSelection(edit_name_et.length())
        edit_album_et.setSelection(edit_album_et.length())
        edit_singer_et.setSelection(edit_singer_et.length())
        edit_genre_et.setSelection(edit_genre_et.length())
        edit_sheet_et.setSelection(edit_sheet_et.length())

        // The watchers are added after the setText calls above, so the prefills don't trigger
        // them. The confirm button's state is first computed on the first edit.
        edit_name_et.addTextChangedListener(textWatcher)
        edit_album_et.addTextChangedListener(textWatcher)
        edit_singer_et.addTextChangedListener(textWatcher)
        edit_genre_et.addTextChangedListener(textWatcher)
        edit_sheet_et.addTextChangedListener(textWatcher)
    }

    inner class EditWatcher :TextWatcher{
        override fun afterTextChanged(s: Editable) {
            // The button is enabled only when no field required by the current type is blank.
            header_sure.isEnabled = !isInputIncomplete()
            header_sure.setTextColor(resources.getColor(if(header_sure.isEnabled) 2131034149 else 2131034271))
            Log.i("textchange",s.toString()+"_"+header_sure.isEnabled)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // a field shown for the current type (5 sheet, 2 album, 4 singer, 1 genre, 3 song) is blank
        private fun isInputIncomplete():Boolean{
            // Each nested check passes when its field is filled or the type doesn't use it, and
            // false is returned only if all five pass. For example, with type 2 and a blank album:
            // the sheet check passes because type isn't 5, the album check fails, so true is
            // returned and the confirm button is disabled.
            if(!edit_sheet_et.text.isBlank()|| type!=5){
                if(!edit_album_et.text.isBlank() || (type!=2 && type!=3)){
                    if(!edit_singer_et.text.isBlank() || (type!=4 && type!=3)){
                        if(!edit_name_et.text.isBlank() || type!=3){
                            if(!edit_genre_et.text.isBlank() || (type!=1 && type!=3)){
                                return false
                            }
                        }
                    }
                }
            }
            return true
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i("onActivityResult",requestCode.toString())
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the helper, together with a CropResultHandler bound to this
        // activity.
        choosePicHelper.onActivityResult(requestCode, resultCode, data,CropResultHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initViews touches the synthetic view properties.
        // readIntent runs first because initViews branches on type, songData and sheetId.
        setContentView(2131427357)

        readIntent()
        initViews()
    }
}
