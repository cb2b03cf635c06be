/*
 * Stores and reads string and int values by key in one private SharedPreferences file. Each put
 * opens a fresh editor and commits it synchronously before returning, so a later get sees the
 * value; a get returns its default when the key is absent.
 */
package com.game.demolitionderby;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

	SharedPreferences.Editor mEditor;
	SharedPreferences mSp;
	Context mContext;
	
	
	public SharedPreferencesHelper(Context context,String fileName){
		mContext = context;
		mSp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		mEditor = mSp.edit();
	}
	
	public void putValue(String key,String value){
		// A new editor for each write keeps every put to one committed change.
		mEditor = mSp.edit();
		mEditor.putString(key, value);
		mEditor.commit();
	}
	
	public String getValue(String key,String defvalue){
		return mSp.getString(key, defvalue);
	}
	
	public void putInt(String key,int value){
		mEditor = mSp.edit();
		mEditor.putInt(key, value);
		mEditor.commit();
	}
	
	public int getInt(String key,int defvalue){
		return mSp.getInt(key, defvalue);
	}
}
