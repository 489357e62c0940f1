/*
 * Keeps process-wide static state for the poster editor: two background bitmaps, which are only
 * read and recycled here, and one TextData object persisted as JSON in text.json under the text
 * directory. GetTextData loads that file once on first use and falls back to a new TextData when
 * it is missing or unreadable. SetTextData replaces the object and saves it at once. Saving
 * serializes with Gson while loading parses with fastjson, so TextData's fields must map the same
 * way under both libraries.
 */
package com.norratra.postermaker.font;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.norratra.postermaker.util.Configure;
import com.norratra.postermaker.util.StreamUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class DataInstance {

	private static Bitmap BACKGROUND_BITMAP;
	private static Bitmap BACKGROUND_BITMAP_BLUR;
	private static TextData INSTANCE_TEXT;
	/**
	 * Both getters return null rather than a recycled bitmap, so callers only get a bitmap that
	 * can still be drawn.
	 */
	public static Bitmap GetBackGroundBitmap() {
		return BACKGROUND_BITMAP != null && !BACKGROUND_BITMAP.isRecycled() ? BACKGROUND_BITMAP : null;
	}
	public static Bitmap GetBackGroundBitmapBlur() {
		return BACKGROUND_BITMAP_BLUR != null && !BACKGROUND_BITMAP_BLUR.isRecycled() ? BACKGROUND_BITMAP_BLUR : null;
	}
	/**
	 * Recycles the blurred copy first, then the main bitmap, then clears both references so the
	 * getters return null; if a recycle call throws, the exception is printed and the references
	 * stay set.
	 */
	public static void RecycleBackGroundBitmap(){
		try {
			if (BACKGROUND_BITMAP_BLUR != null && !BACKGROUND_BITMAP_BLUR.isRecycled())
				BACKGROUND_BITMAP_BLUR.recycle();
			if (BACKGROUND_BITMAP != null && !BACKGROUND_BITMAP.isRecycled())
				BACKGROUND_BITMAP.recycle();
			BACKGROUND_BITMAP_BLUR = null;
			BACKGROUND_BITMAP = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A null argument resets the text to a fresh TextData, and the new value is written to disk
	 * straight away.
	 */
	public static void SetTextData(Context context, TextData data){
		if (data == null)
			INSTANCE_TEXT = new TextData();
		else
			INSTANCE_TEXT = data;
		SaveTextData(context);
	}
	
	@NonNull
	public static TextData GetTextData(Context context){
		if (INSTANCE_TEXT == null){
			INSTANCE_TEXT = createTextData(context);
		}
		return INSTANCE_TEXT;
	}

	public static void SaveTextData(Context context){
		Gson gson = new Gson();
		// Going through GetTextData means a save before any load first reads text.json, so the
		// current file contents are written back rather than an empty object.
		String value = gson.toJson(GetTextData(context));		
		writeFile(value, getTextFile(context));
	}

	@NonNull
	private static TextData createTextData(Context context){
		TextData data = loadFile(getTextFile(context), TextData.class);
		if (data == null)
			return new TextData();
		return data;
	}

	private static File getTextFile(Context context){
		return new File(Configure.GetTextDir(context), "text.json");
	}

	/**
	 * Returns null when the file does not exist, cannot be read, or does not parse into the given
	 * class.
	 */
	private static <T> T loadFile(File file, Class<T> data){
		try {
			if (!file.exists())
				return null;
			FileInputStream fis = new FileInputStream(file);
			String input = StreamUtils.readStream(fis);
			fis.close();
			return JSON.parseObject(input, data);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same rules as loadFile, but for a JSON array; callers must handle null for a missing or
	 * unparsable file.
	 */
	public static <T> List<T> loadFileArrayData(File file, Class<T> data){
		try {
			if (!file.exists())
				return null;

			FileInputStream fis = new FileInputStream(file);
			String input = StreamUtils.readStream(fis);
			fis.close();
			return JSON.parseArray(input, data);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void writeFile(String value, File file){
		// Written beside the file and renamed over it, so a failed write leaves the old file.
		File tmp = new File(file.getPath() + ".tmp");
		try 
		{
			// A leftover temp file is deleted first, so that createNewFile can create it; if
			// creation still returns false, nothing is written.
			if(tmp.exists())
			{
				tmp.delete();
			}
			if(tmp.createNewFile())
			{
				FileOutputStream fos = new FileOutputStream(tmp);		
				OutputStreamWriter out = new OutputStreamWriter(fos);
		        out.append(value);
		        out.close();
		        fos.flush();
		        fos.close();
		        tmp.renameTo(file);
			}
	    }
	    catch (IOException e) {
	        e.printStackTrace();
	    }
	}

}
