/*
 * Builds a font catalogue from the bundled asset font/list.json and serves Typeface objects for
 * its entries, keyed by each entry's file field. Every public lookup first calls createFontList,
 * which rebuilds the catalogue when nothing is built yet or the device language has changed.
 * GetTypeFace keeps a one-entry cache of the last typeface it created, and createTypeface chooses
 * the font source from the entry's repo value. All fields are static and shared by every caller.
 */
package com.norratra.postermaker.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.norratra.postermaker.font.JsonData.Data;
import com.norratra.postermaker.font.JsonData.Font;
import com.norratra.postermaker.font.JsonData.FontLicense;
import com.norratra.postermaker.util.AndroidUtils;
import com.norratra.postermaker.util.Configure;
import com.norratra.postermaker.util.LogUtils;
import com.norratra.postermaker.util.StreamUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypefaceProvider {

	/**
	 * mLang is the language seen at the last lookup; mTypeFaceMap indexes entries by file path
	 * while mFontList keeps them in the order they appear in the JSON.
	 */
	private static String mLang;
	private static Font mFont;
	private static List<Data> mFontList;
	private static HashMap<String, Data> mTypeFaceMap;
	private static String mTypefaceName;
	private static Typeface mTypeface;

	public static List<Data> GetListAllFont(Context context){
		createFontList(context);
		return mFontList;
	}

	@Nullable
	public static Typeface GetTypeFace(Context context, String fontPath){
		createFontList(context);
		// reuse the cached typeface when the same font is requested again
		if (mTypefaceName != null && mTypeface != null){
			if (mTypefaceName.equals(fontPath)) {
				LogUtils.d("Load Memory Typeface = " + fontPath);
				return mTypeface;
			}
		}

		Typeface typeface = null;
		Data data = mTypeFaceMap.get(fontPath);
		if (data != null) {
			typeface = createTypeface(context, data);

			if (typeface != null){
				mTypefaceName = fontPath;
				mTypeface = typeface;
				LogUtils.d("Create Typeface = " + fontPath);
			}
		}

		return typeface;
	}

	/**
	 * Drops only the cached typeface; the catalogue itself is kept.
	 */
	public static void ClrearTypeFace(Context context){
		createFontList(context);
		mTypeface = null;
		mTypefaceName = null;
	}

	/**
	 * Returns 0 when the path is unknown, the entry has no thumbnail name, or no drawable has that
	 * name.
	 */
	public static int GetTypeFaceDrawableID(Context context, String fontPath){
		createFontList(context);
		Data data = mTypeFaceMap.get(fontPath);
		if (data != null)
			return getDrawableID(context, data.getThumnail());
		return 0;
	}

	/**
	 * Paths not in the catalogue count as downloaded and return true.
	 */
	public static boolean IsDownLoaded(Context context, String fontPath){
		createFontList(context);
		Data data = mTypeFaceMap.get(fontPath);
		if (data != null)
			return IsDownloaded2(context, data);
		return true;
	}


	/**
	 * If parsing failed, the null checks trigger a rebuild on the next call even though mLang is
	 * still updated.
	 */
	private static void createFontList(Context context){
		String lang = AndroidUtils.getCurrentLanguage(context);
		if (mLang == null || !mLang.equals(lang) || mFont == null || mTypeFaceMap == null || mFontList == null) {
			// create font data
			createFontData(context);
		}
		mLang = lang;
	}

	/**
	 * Only repo 2 entries depend on a file in the app font directory; every other repo value
	 * returns true.
	 */
	public static boolean IsDownloaded2(Context context, @NonNull Data data){
		if (data.getRepo() == 2) {
			File fontFile = new File(Configure.GetFontDir(context), data.getFile());
			if (!fontFile.exists()) {
				return false;
			}
		}

		return true;
	}

	public static String GetTypefaceName(Context context, String fontPath){
		createFontList(context);
		Data data = mTypeFaceMap.get(fontPath);
		if (data != null)
			return data.getAlias();
		return null;
	}

	private static void createFontData(Context context) {
		try {
			AssetManager assetManager = context.getAssets();
			{
				InputStream iStream = assetManager.open("font/list.json");
				String data = StreamUtils.readStream(iStream);
				iStream.close();

				if (data != null) {
					mFont = JSON.parseObject(data, Font.class);
					if (mFont != null) {
						mTypeFaceMap = new HashMap<>();
						mFontList = new ArrayList<>();

						// Only the en list is read, so a language change rebuilds the same
						// entries; if two entries share a file value, the map keeps the later one
						// while the list keeps both.
						List<Data> dataList = mFont.getEn();

						if (dataList != null) {
							for (Data item : dataList) {
								mTypeFaceMap.put(item.getFile(), item);
								mFontList.add(item);
							}
						}

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The license asset is parsed again on every call; returns null when it cannot be read or
	 * parsed.
	 */
	public static List<FontLicense> GetFontLicenseList(Context context){
		try {
			AssetManager assetManager = context.getAssets();
			InputStream iStream = assetManager.open("font/license.json");
			String data = StreamUtils.readStream(iStream);
			iStream.close();

			if (data != null) {
				return JSON.parseArray(data, FontLicense.class);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static int getDrawableID(Context context, String imageName){
		if (imageName == null)
			return 0;
		// Looks the name up among the app's drawable resources; getIdentifier returns 0 when there
		// is no match.
		return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
	}

	private static Typeface createTypeface(Context context, @NonNull Data data) {
		String fontstr = data.getFile();
		int style = data.getStyle();

		// repo: 0 = system font, 1 = asset, 2 = app font directory
		switch (data.getRepo()) {
		case 1:
	 		Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontstr);
			LogUtils.d("create Type face from asset / " + fontstr);
			return typeface;
		case 2:
			File file = new File(Configure.GetFontDir(context), fontstr);
			if (!file.exists()) {
				return null;
			}

			typeface = null;
			try{
				typeface = Typeface.createFromFile(file);
			}catch (Exception e){
				e.printStackTrace();
			}

			// A font file that exists but fails to load is deleted, so IsDownloaded2 then reports
			// false and the font can be fetched again.
			if (typeface == null && file.exists()){
				try{
					file.delete();
				}catch (Exception e){
					LogUtils.e(e);
				}
			}

			return typeface;
		case 0:
			// Matching is by substring of the file name, checked in this order: a name containing
			// "Sans serif", for example, gives sans-serif with the entry's style, and a name
			// matching none of the three gives serif.
			if (fontstr.contains("Default")){
				return Typeface.create("Default", style);
			}
			else if (fontstr.contains("Monospace")){
				return Typeface.create("monospace", style);
			}
			else if (fontstr.contains("Sans serif")){
				return Typeface.create("sans-serif", style);
			}
			return Typeface.create("serif", style);
		}

		// Repo values other than 0, 1 and 2 produce no typeface.
		return null;
	}

}
