/*
 * Reads the device's MediaStore image and thumbnail tables and groups every image into buckets
 * keyed by folder display name, plus one combined "All" bucket. It then marks as selected each
 * image whose path matches an entry in a caller-supplied list and turns the buckets into sorted
 * category entries. All state lives in one shared instance: thumbnailList feeds the bucket build,
 * bucketList feeds getImageCategory, and a flag lets getImagesBucketList reuse the last build.
 * getImagesBucketList must run before getImageCategory, or the categories come from an empty map.
 * getAlbum separately collects audio album rows into albumList.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore.Audio.Albums;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.util.Log;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.util.CategoryComparator;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AlbumHelper {

	final String TAG = getClass().getSimpleName();

	/**
	 * The one shared instance, created on the first getHelper call and reused afterwards.
	 */
	private static AlbumHelper instance;

	/**
	 * Maps an image id, as a decimal string, to its thumbnail file path. It is filled by
	 * getThumbnail and read while buckets are built. It is not cleared between builds, and a later
	 * row with the same id replaces the earlier path.
	 */
	HashMap<String, String> thumbnailList = new HashMap<String, String>();

	/**
	 * Filled by getAlbum with one map per audio album row; rows are appended on each call.
	 */
	List<HashMap<String, String>> albumList = new ArrayList<HashMap<String, String>>();
	/**
	 * Maps a folder display name to its bucket, plus the "All" key holding every image; each build
	 * replaces the whole map.
	 */
	HashMap<String, ImageBucket> bucketList = new HashMap<String, ImageBucket>();

	/**
	 * Rebuilt from scratch on every getImageCategory call.
	 */
	ArrayList<CategoryImageEntity> categories;
	/**
	 * Taken once, when the singleton is constructed, so the application instance must already
	 * exist at the first getHelper call.
	 */
	ContentResolver cr = EallApplication.getInstance().getContentResolver();

	private AlbumHelper() {
	}

	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	/**
	 * Becomes true only at the end of a full build; getImagesBucketList checks it to decide
	 * whether a cached bucketList can be returned.
	 */
	boolean hasBuildImagesBucketList = false;

	/**
	 * Loads every external thumbnail row into thumbnailList; the cursor is closed in finally even
	 * if reading throws.
	 */
	private void getThumbnail() {
		String[] projection = { Thumbnails._ID, Thumbnails.IMAGE_ID,
				Thumbnails.DATA };
		Cursor cursor = null;
		try {
			cursor = cr.query(Thumbnails.EXTERNAL_CONTENT_URI, projection,
					null, null, null);
			getThumbnailColumnData(cursor);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private void getThumbnailColumnData(Cursor cur) {
		// An empty cursor makes moveToFirst return false, so nothing is added.
		if (cur.moveToFirst()) {
			int _id;
			int image_id;
			String image_path;
			int _idColumn = cur.getColumnIndex(Thumbnails._ID);
			int image_idColumn = cur.getColumnIndex(Thumbnails.IMAGE_ID);
			int dataColumn = cur.getColumnIndex(Thumbnails.DATA);
			do {
				// Get the field values
				_id = cur.getInt(_idColumn);
				// The id is read as an int and concatenated into a string, so 42 becomes "42", the
				// same form as the _ID strings looked up during the bucket build.
				image_id = cur.getInt(image_idColumn);
				image_path = cur.getString(dataColumn);

				// Key is the image id and value is the thumbnail file path.
				thumbnailList.put("" + image_id, image_path);
			} while (cur.moveToNext());
		}
	}

	/**
	 * Queries external audio albums and appends one map per row to albumList, closing the cursor
	 * afterwards.
	 */
	void getAlbum() {
		String[] projection = { Albums._ID, Albums.ALBUM, Albums.ALBUM_ART,
				Albums.ALBUM_KEY, Albums.ARTIST, Albums.NUMBER_OF_SONGS };
		Cursor cursor = cr.query(Albums.EXTERNAL_CONTENT_URI, projection, null,
				null, null);
		try {
			getAlbumColumnData(cursor);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	private void getAlbumColumnData(Cursor cur) {
		if (cur.moveToFirst()) {
			int _id;
			String album;
			String albumArt;
			String albumKey;
			String artist;
			int numOfSongs;

			int _idColumn = cur.getColumnIndex(Albums._ID);
			int albumColumn = cur.getColumnIndex(Albums.ALBUM);
			int albumArtColumn = cur.getColumnIndex(Albums.ALBUM_ART);
			int albumKeyColumn = cur.getColumnIndex(Albums.ALBUM_KEY);
			int artistColumn = cur.getColumnIndex(Albums.ARTIST);
			int numOfSongsColumn = cur.getColumnIndex(Albums.NUMBER_OF_SONGS);

			do {
				// Get the field values
				_id = cur.getInt(_idColumn);
				album = cur.getString(albumColumn);
				albumArt = cur.getString(albumArtColumn);
				albumKey = cur.getString(albumKeyColumn);
				artist = cur.getString(artistColumn);
				numOfSongs = cur.getInt(numOfSongsColumn);

				Log.i(TAG, _id + " album:" + album + " albumArt:" + albumArt
						+ "albumKey: " + albumKey + " artist: " + artist
						+ " numOfSongs: " + numOfSongs + "---");

				// Keys mix MediaStore column constants with the literal names "albumArt",
				// "albumKey" and "numOfSongs", so readers must use exactly these keys. Numbers are
				// stored as strings, so 12 songs becomes "12".
				HashMap<String, String> hash = new HashMap<String, String>();
				hash.put(Albums._ID, _id + "");
				hash.put(Albums.ALBUM, album);
				hash.put("albumArt", albumArt);
				hash.put("albumKey", albumKey);
				hash.put(Albums.ARTIST, artist);
				hash.put("numOfSongs", numOfSongs + "");

				albumList.add(hash);

			} while (cur.moveToNext());

		}
	}

	/**
	 * 
	 * 根据是否创建过列表，是否強制刷新等因素，判断是否要创建列表
	 */
	public HashMap<String, ImageBucket> getImagesBucketList(boolean refresh,
			ArrayList<ImageInfoEntity> dataList) {
		// This reduces to refresh or not yet built. When the cached map is returned, dataList is
		// ignored and its selections are not applied again.
		if (refresh || (!refresh && !hasBuildImagesBucketList)) {
			buildImagesBucketList(dataList);
		}
		return bucketList;
	}

	void buildImagesBucketList(ArrayList<ImageInfoEntity> dataList) {
		// A fresh map per build, so a map returned to callers earlier is not changed by this
		// build.
		bucketList = new HashMap<String, ImageBucket>();

		// Thumbnails are loaded first so that each image row below can look up its thumbnail path
		// by id.
		getThumbnail();

		String columns[] = new String[] { Media._ID, Media.BUCKET_ID,
				Media.PICASA_ID, Media.DATA, Media.DISPLAY_NAME, Media.TITLE,
				Media.SIZE, Media.BUCKET_DISPLAY_NAME };

		// 得到一个游标
		Cursor cur = null;
		try {
			if (Build.VERSION.SDK_INT < 19) {

				cur = cr.query(Media.EXTERNAL_CONTENT_URI, columns, null, null,
						Media._ID + " desc");
				if (cur.moveToFirst()) {
					// 获取指定列的索引
					int photoIDIndex, photoPathIndex;
					int bucketDisplayNameIndex;

					photoIDIndex = cur.getColumnIndexOrThrow(Media._ID);
					photoPathIndex = cur.getColumnIndexOrThrow(Media.DATA);
					bucketDisplayNameIndex = cur.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
					do {
						// 获取相应的值
						String _photoId = cur.getString(photoIDIndex);
						String _photoPath = cur.getString(photoPathIndex);
						String _bucketDisplayName = cur
								.getString(bucketDisplayNameIndex);
						// Example: rows with id 9 in Camera, 7 in Screenshots and 5 in Camera give
						// Camera count 2 [9, 5], Screenshots count 1 [7] and All count 3 [9, 7,
						// 5].
						ImageBucket bucket = bucketList.get(_bucketDisplayName);

						if (bucket == null) {
							bucket = new ImageBucket();
							bucketList.put(_bucketDisplayName, bucket);
							bucket.imageList = new ArrayList<ImageInfoEntity>();
							bucket.bucketName = _bucketDisplayName;
						}
						bucket.count++;
						// The same ImageInfoEntity object goes into its folder bucket and into
						// All, so marking it selected in one shows in both.
						ImageInfoEntity imageInfo = new ImageInfoEntity();
						imageInfo.setImageId(_photoId);
						imageInfo.setImagePath(_photoPath);
						imageInfo.setThumbnailPath(thumbnailList.get(_photoId));
						bucket.imageList.add(imageInfo);

						ImageBucket totalBucket = bucketList.get("All");
						if (totalBucket == null) {
							totalBucket = new ImageBucket();
							bucketList.put("All", totalBucket);
							totalBucket.imageList = new ArrayList<ImageInfoEntity>();
							totalBucket.bucketName = "All";
						}
						totalBucket.count++;
						totalBucket.imageList.add(imageInfo);
					} while (cur.moveToNext());
				}

			} else {

				// On SDK 19 and above the projection leaves out PICASA_ID, and the entities get no
				// image id; only the path and thumbnail are set.
				String columns1[] = new String[] { Media._ID, Media.BUCKET_ID,
						Media.DATA, Media.DISPLAY_NAME, Media.TITLE,
						Media.BUCKET_DISPLAY_NAME };
				cur = cr.query(Media.EXTERNAL_CONTENT_URI, columns1, null,
						null, Media._ID + " desc");
				if (cur.moveToFirst()) {
					// 获取指定列的索引
					int photoPathIndex;
					int bucketDisplayNameIndex;

					photoPathIndex = cur.getColumnIndexOrThrow(Media.DATA);
					bucketDisplayNameIndex = cur.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
					do {
						// 获取相应的值
						String _photoPath = cur.getString(photoPathIndex);
						String _bucketDisplayName = cur
								.getString(bucketDisplayNameIndex);
						ImageBucket bucket = bucketList.get(_bucketDisplayName);

						if (bucket == null) {
							bucket = new ImageBucket();
							bucketList.put(_bucketDisplayName, bucket);
							bucket.imageList = new ArrayList<ImageInfoEntity>();
							bucket.bucketName = _bucketDisplayName;
						}
						bucket.count++;
						ImageInfoEntity imageInfo = new ImageInfoEntity();
						imageInfo.setImagePath(_photoPath);
						// Thumbnail lookup by image id, the same form as thumbnailList's keys.
						imageInfo.setThumbnailPath(thumbnailList.get(cur.getString(cur.getColumnIndexOrThrow(Media._ID))));
						bucket.imageList.add(imageInfo);

						ImageBucket totalBucket = bucketList.get("All");
						if (totalBucket == null) {
							totalBucket = new ImageBucket();
							bucketList.put("All", totalBucket);
							totalBucket.imageList = new ArrayList<ImageInfoEntity>();
							totalBucket.bucketName = "All";
						}
						totalBucket.count++;
						totalBucket.imageList.add(imageInfo);
					} while (cur.moveToNext());
				}
			}

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		// Selection pass, run for each entry in dataList (which must be non-null). Images whose
		// path equals that entry's path are set selected in All and in every bucket. Selection is
		// only ever set to true here, never cleared.
		for (int i = 0; i < dataList.size(); i++) {
			List<ImageInfoEntity> selectedImageList = new ArrayList<ImageInfoEntity>();

			if (bucketList != null && bucketList.get("All") != null) {
				selectedImageList = bucketList.get("All").imageList;
			}

			for (int k = 0; k < selectedImageList.size(); k++) {
				if (selectedImageList.get(k).getImagePath()
						.equals(dataList.get(i).getImagePath())) {
					bucketList.get("All").imageList.get(k).setSelected(true);
				}
			}

			for (String key : bucketList.keySet()) {

				if (bucketList.get(key) != null) {
					List<ImageInfoEntity> images = bucketList.get(key).imageList;

					for (int k = 0; k < images.size(); k++) {
						if (images.get(k).getImagePath()
								.equals(dataList.get(i).getImagePath())) {
							bucketList.get(key).imageList.get(k)
									.setSelected(true);
						}
					}
				}
			}

		}

		// Set only after the selection pass, so a build that throws leaves the flag as it was.
		hasBuildImagesBucketList = true;
	}

	/*
	 * 按相册生成分类列表
	 */
	public ArrayList<CategoryImageEntity> getImageCategory(
			String currentCategory) {
		categories = new ArrayList<CategoryImageEntity>();

		// 进行list---图片组装
		if (bucketList == null) {
			return categories;
		}

		// bucketList starts as an empty map, so calling this before any build returns an empty
		// list.
		for (String categoryName : bucketList.keySet()) {
			CategoryImageEntity category = new CategoryImageEntity();
			category.setName(categoryName);
			// "All", "Camera" and "Screenshots" get fixed display labels; any other bucket shows
			// its own folder name.
			if ("All".equals(categoryName)) {
				category.setCategory("全部图片");
			} else if ("Camera".equals(categoryName)) {
				category.setCategory("照片");
			} else if ("Screenshots".equals(categoryName)) {
				category.setCategory("截图");
			} else {
				category.setCategory(categoryName);
			}

			// 判断是否有缩略图或原图
			if (bucketList.get(categoryName) != null) {
				List<ImageInfoEntity> imageEntityList = bucketList
						.get(categoryName).imageList;

				category.setImageCount(imageEntityList.size());

				// A bucket is created only when an image is added to it, so index 0 always exists.
				ImageInfoEntity entity = imageEntityList.get(0);
				if (entity != null) {
					String thumbnailPath = entity.getThumbnailPath();
					String originalPath = entity.getImagePath();

					// Uses the thumbnail as cover when IsNullOrEmpty reports it non-empty, and
					// otherwise falls back to the full image path.
					if (!IsNullOrEmpty.isEmpty(thumbnailPath)) {
						category.setFirstImagePath(thumbnailPath);
					} else {
						category.setFirstImagePath(originalPath);
					}
				}
			}

			// Compared with the raw bucket name, not the display label, so pass "All" rather than
			// its label; currentCategory must be non-null.
			if (currentCategory.equals(category.getName())) {
				category.setSelected(true);
			}

			categories.add(category);
		}
		// The final order is whatever CategoryComparator defines, not the order of HashMap
		// iteration.
		Collections.sort(categories, new CategoryComparator());
		return categories;
	}

	/**
	 * Returns the DATA path for one image id, or null when the query returns no cursor or no row.
	 */
	String getOriginalImagePath(String image_id) {
		Log.i(TAG, "---(^o^)----" + image_id);
		String path = null;
		String[] projection = { Media._ID, Media.DATA };
		// The id is bound through the ?-placeholder as a selection argument instead of being
		// concatenated into the query.
		Cursor cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, Media._ID
				+ "=?", new String[] { image_id }, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndex(Media.DATA));
				}
			} finally {
				cursor.close();
			}
		}
		return path;
	}
}
