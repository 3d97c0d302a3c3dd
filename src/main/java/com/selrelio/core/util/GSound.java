/*
 * Keeps static libGDX music and sound players cached by name, loading each one once through
 * GAssetsManager and replaying it from the pools. initMusic picks one current Music track, which
 * is then started, paused or stopped. Sounds are played by name or by index into
 * PAK_ASSETS.SOUND_NAME. An update service, registered once when the class is first loaded,
 * advances a per-name timer each frame that blocks repeats of the same sound. The ids of looping
 * instances are recorded so their volume can be changed and they can be restarted or stopped, and
 * the silence flags and stored volumes are checked on each play.
 */
package com.selrelio.core.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.LongMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.AssetManger.GRes;
import com.selrelio.pak.PAK_ASSETS;

public class GSound {

	/**
	 * The track that playMusic, pauseMusic and the volume setters act on; it is null after
	 * stopMusic or after its asset is unloaded, and those calls then do nothing.
	 */
	static Music music;

	private static boolean silence_music;
	private static boolean silence_sound;

	private static float volume_music = 0.5f;
	private static float volume_sound = 1f;

	static ObjectMap<String, Music> musicPool = new ObjectMap<>();
	private static ObjectMap<String, Sound> soundPool = new ObjectMap<>();
	/**
	 * Maps each looping instance id to its sound name; playLoopSound fills it, and it is read to
	 * change loop volume and to restart loops.
	 */
	private static LongMap<String> loopSound = new LongMap<>();

	/**
	 * Maps a sound name to the seconds since it last played. While a name is present, playSound
	 * and playLoopSound refuse it, and the update service drops the name after 0.15 s.
	 */
	private static ObjectMap<String, Float> soundPlayList = new ObjectMap<>();
	private final static float SOUND_INTERVAL = 0.15f;
	static {
		registerSoundListUpdate();
	}

	public static void initMusic(String musicName) {
		// Stopping first halts the previous track before the field is replaced; the new track does
		// not start until playMusic is called.
		stopMusic();
		if (!musicPool.containsKey(musicName)) {
			music = GAssetsManager.getMusic(musicName);
			musicPool.put(musicName, music);
		}
		music = musicPool.get(musicName);
	}

	public static void initMusic(int musicNameIndx) {
		stopMusic();
		// Here the pool key is the "music/"-prefixed path, while the String overload keys by
		// whatever name it is given.
		String musicName = getMusicPath(musicNameIndx);
		if (!musicPool.containsKey(musicName)) {
			music = GAssetsManager.getMusic(musicNameIndx);
			musicPool.put(musicName, music);
		}
		music = musicPool.get(musicName);
	}

	private static String getMusicPath(int musicIndx) {
		return "music/" + PAK_ASSETS.MUSIC_NAME[musicIndx];
	}

	/** 播放音乐 loop:true */
	public static void playMusic() {
		playMusic(true);
	}

	/** 播放音乐 */
	public static void playMusic(boolean loop) {
		// The isPlaying check keeps a repeated call from restarting a running track, and the
		// stored volume is applied on each start.
		if (music != null && !silence_music && !music.isPlaying()) {
			music.setVolume(volume_music);
			music.setLooping(loop);
			music.play();
		}
	}

	public static void pauseMusic() {
		if (music != null)
			music.pause();
	}

	public static boolean isMusicPlaying() {
		return (music != null && music.isPlaying());
	}

	public static void stopMusic() {
		if (music != null)
			music.stop();
		music = null;
	}

	/** 音乐音量设置0～1f */
	public static float setMusicVolume(float volume) {
		return volume_music = setMusicToVolume(volume);
	}

	private static float setMusicToVolume(float volume) {
		volume = MathUtils.clamp(volume, 0, 1);
		if (music != null) {
			music.setVolume(volume);
		}
		return volume;
	}

	/** 获取音乐音量 */
	public static float getMusicVolume() {
		return volume_music;
	}

	/**
	 * Mutes only the current player; volume_music keeps the chosen level so resumeMusicVolume can
	 * restore it.
	 */
	public static void pauseMusicVolume() {
		setMusicToVolume(0);
	}
	public static void resumeMusicVolume() {
		setMusicToVolume(volume_music);
	}

	public static void setMusicSilence(boolean isSilence) {
		silence_music = isSilence;
		if (music == null) {
			return;
		}
		if (isSilence) {
			music.stop();
		} else{
			// Turning silence off restarts the current track, always with looping on.
			playMusic();
		}
	}

	public static void setSilence(boolean isSilence) {
		setMusicSilence(isSilence);
		setSoundSilence(isSilence);
	}

	private static void registerSoundListUpdate() {
		GameStage.registerUpdateService("soundUpdate", new GameStage.GUpdateService() {

			@Override
			public boolean update(float delta) {
				ObjectMap.Keys<String> keys = soundPlayList.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// At about 0.0167 s per frame the value runs 0.0167, 0.0333 and so on,
					// reaching 0.15 on the ninth frame; the entry is then removed and the name may
					// play again.
					float value = soundPlayList.get(key) + delta;
					if (value >= SOUND_INTERVAL) {
						keys.remove();
					} else {
						soundPlayList.put(key, value);
					}
				}
				return false;
			}
		});
	}

	public static void initSound(String soundName) {
		if (!soundPool.containsKey(soundName)) {
			Sound sound = GAssetsManager.getSound(soundName);
			soundPool.put(soundName,sound);
		}
	}

	public static void initSound(int soundNameIndex) {
		String soundName = getSoundName(soundNameIndex);
		// This key is the bare name, the same one playSound(int) looks up.
		if (!soundPool.containsKey(soundName)) {
			Sound sound = GAssetsManager.getSound(soundNameIndex);
			soundPool.put(soundName,sound);
		}
	}

	private static String getSoundPath(int soundIndx) {
		return "sound/" + PAK_ASSETS.SOUND_NAME[soundIndx];
	}

	private static String getSoundName(int soundIndx) {
		return PAK_ASSETS.SOUND_NAME[soundIndx];
	}

	private static Sound getSound(String soundName) {
		if (!soundPool.containsKey(soundName)) {
			initSound(soundName);
		}
		return soundPool.get(soundName);
	}

	public static long playSound(int soundNameIndx) {
		String soundName = getSoundName(soundNameIndx);
		return playSound(soundName);
	}
	public static long playSound(String soundName) {
		// The throttle entry is added before the lookup, so even a missing sound is blocked for
		// 0.15 s. A result of -1 means the sound is silenced, throttled or missing.
		if (!silence_sound && !soundPlayList.containsKey(soundName)) {
			soundPlayList.put(soundName, 0f);
			Sound sound = getSound(soundName);
			if(sound == null) return -1;
			return sound.play(volume_sound);
		}
		return -1;
	}

	public static long playLoopSound(int soundNameIndx) {
		String soundName = getSoundName(soundNameIndx);
		return playLoopSound(soundName);
	}

	public static long playLoopSound(String soundName) {
		if (!silence_sound && !soundPlayList.containsKey(soundName)) {
			Sound _sound = getSound(soundName);
			long id = _sound.loop(volume_sound);
			loopSound.put(id, soundName);
			soundPlayList.put(soundName, 0f);
			return id;
		}
		return -1;
	}

	public static void playLoopSound() {
		// Iterates over a copy because playLoopSound puts new ids into loopSound. When a new id
		// replaces the recorded one, the old entry is dropped. An entry that got -1, because sound
		// is silenced or an earlier entry with the same name was just throttled, stays recorded.
		LongMap<String> recorded = new LongMap<>(loopSound);
		for (LongMap.Entry<String> entry : recorded) {
			long id = playLoopSound(entry.value);
			if (id != -1 && id != entry.key) {
				loopSound.remove(entry.key);
			}
		}
	}

	public static void resumeSound() {
		for (Sound sound : soundPool.values()) {
			sound.resume();
		}
	}

	public static void resumeSound(int soundNameIndx) {
		resumeSound(getSoundName(soundNameIndx));
	}

	public static void resumeSound(String soundName) {
		getSound(soundName).resume();
	}

	public static void pauseSound() {
		for (Sound sound : soundPool.values()) {
			sound.pause();
		}
	}
	
	public static void pauseSound(int soundNameIndx){
		pauseSound(getSoundName(soundNameIndx));
	}

	public static void pauseSound(String soundName) {
		getSound(soundName).pause();
	}

	public static void stopSound() {
		for (String name : soundPool.keys()) {
			stopSound(name);
		}
	}

	public static void stopSound(int soundNameIndx) {
		stopSound(getSoundName(soundNameIndx));
	}

	public static void stopSound(String soundName) {
		getSound(soundName).stop();
		// Clearing the throttle entry lets the name play again at once.
		soundPlayList.remove(soundName);
		// stop() ends every instance, so every id recorded for the name is removed.
		while (loopSound.containsValue(soundName, true))
			loopSound.remove(loopSound.findKey(soundName, true, -1));
	}

	public static void stopSound(int soundNameIndx, long soundID) {
		stopSound(getSoundName(soundNameIndx), soundID);
	}

	/**
	 * Stops only the given instance but clears the throttle for the whole name.
	 */
	public static void stopSound(String soundName, long soundID) {
		getSound(soundName).stop(soundID);
		soundPlayList.remove(soundName);
		loopSound.remove(soundID);
	}

	public static float setSoundVolume(float volume) {
		return volume_sound = setSoundToVolume(volume);
	}

	private static float setSoundToVolume(float volume) {
		// Only looping instances recorded in loopSound get the new volume. One-shot instances that
		// are already playing keep their volume, and later plays use volume_sound.
		volume = MathUtils.clamp(volume, 0, 1);
		setLoopSoundVolume(volume);
		return volume;
	}

	public static void pauseSoundVolume() {
		// Mutes the recorded loops while volume_sound keeps its value, so resumeSoundVolume can
		// restore it.
		setSoundToVolume(0);
	}
	public static void resumeSoundVolume() {
		setSoundToVolume(volume_sound);
	}

	public static float getSoundVolume() {
		return volume_sound;
	}

	public static void setSoundSilence(boolean isSilence) {
		silence_sound = isSilence;
		// Turning silence off restarts nothing; sounds play again on their next play call.
		if (silence_sound) {
			stopSound();
		}
	}
	
	public static void pause() {
		if (music != null) {
			music.pause();
		}
		pauseSound();
	}
	
	public static void resume(){
		// playMusic restarts only a track that is set and not silenced, and always with looping
		// on.
		playMusic();
		resumeSound();
	}

	private static void setLoopSoundVolume(float volume) {
		for (LongMap.Entry<String> entry : loopSound) {
			String fullPath = GRes.getSoundPath(entry.value);
			Sound sound = (Sound) GAssetsManager.getRes(fullPath);
			sound.setVolume(entry.key, volume);
		}
	}

	public static void unloadSound(String soundName) {
		stopSound(soundName);
		GAssetsManager.unload(GRes.getSoundPath(soundName));
		soundPool.remove(soundName);
		soundPlayList.remove(soundName);
		loopSound.remove(loopSound.findKey(soundName, true, -1));
	}

	public static void unloadMusic(String musicName) {
		Music music = musicPool.get(musicName);
		if (music == null) {
			return;
		}
		if (music.isPlaying()) {
			music.stop();
		}
		musicPool.remove(musicName);
		GAssetsManager.unload(music);
		// Dropping the current reference keeps later music calls away from the unloaded asset.
		if (GSound.music == music) {
			GSound.music = null;
		}
	}

	public static void clear() {
		// Unloads every cached asset and empties all the maps; the update service registered in
		// the static block stays in place.
		stopMusic();
		stopSound();
		for (Music music : musicPool.values()) {
			GAssetsManager.unload(music);
		}
		for (Sound sound : soundPool.values()) {
			GAssetsManager.unload(sound);
		}
		musicPool.clear();
		soundPool.clear();
		loopSound.clear();
		soundPlayList.clear();
	}

}
