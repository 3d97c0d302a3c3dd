/*
 * Holds the game's shared state in static fields: per-alien data, skill tables, experience books,
 * wealth, the lock progression, and ad and gift counters. initGameData builds default objects from
 * EntityData, loads the free, wealth, data and activity save slots in that order, then recomputes
 * every alien. Each save slot has a reader and writer pair that must stream the same fields in the
 * same order, beginning with a version int that the reader skips. Callers change the static state
 * through getters and setters and call the matching write method to persist it. The music slot is
 * loaded only through readMSData, which initGameData does not call.
 */
package com.selrelio.gameLogic.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.core.message.GMessage;
import com.selrelio.core.util.GRecord;
import com.selrelio.core.util.GSound;
import com.selrelio.gameLogic.ad.ADCountdown;
import com.selrelio.gameLogic.ui.components.GifBottom;
import com.selrelio.tools.ActiveGiftsData;
import com.selrelio.tools.PayItem;
import com.sg.client.entity.SkillHurt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 数据
 *
 */
public final class GameData {
	//---------------------------异星数据---------------------------
	/**每个异星的技能数*/
	public static final int SKILL_NUM = 5;
	/**异星数量*/
	public static final int MAX_ALIEN = 5;
	/**炎魂0*/
	public static final int A_YH = 0;
	/**沙狼1*/
	public static final int A_SL = 1;
	/**蘑菇迅捷2*/
	public static final int A_MBYS = 2;
	/**等价3*/
	public static final int A_DJ = 3;
	/**
	 * Highest alien id; ALIENS lists ids 0 to 4, one per alien up to MAX_ALIEN.
	 */
	public static final int A_X = 4;
	/**沙狼升级所需要的金币数*/
	public static final int A_SL_GOLD = 30000;

	/**
	 * The loops use position i for skillDataList and EntityData.getAlienToId, but ALIENS[i] as the
	 * alienMap key and skill lookup id. The two stay aligned only while each entry equals its
	 * position, as it does here.
	 */
	public static final int[] ALIENS = {0, 1, 2, 3, 4};

	/**
	 * Six gift flags saved raw in the activity slot; the array length alone decides how many bytes
	 * readActivity consumes.
	 */
	public static byte[] miGiftIsGet = {0, 0, 0, 0, 0, 0};

	/**
	 * Keyed by alien id, not by position; getAlienData, unlockAlien and getCurrentAlien all look
	 * up through it.
	 */
	private static ObjectMap<Integer, AlienData> alienMap = new ObjectMap<Integer, AlienData>(MAX_ALIEN);//异星信息 按节点号存储
	/**
	 * Filled in BookType order by initGameData, which getExpBook's index arithmetic and the wealth
	 * save loop depend on.
	 */
	private static Array<ExpBook> bookList = new Array<ExpBook>(ExpBook.BookType.values().length);//经验书信息
	private static Wealth wealth = new Wealth();//财富
	/**
	 * Entry i is the skill map for ALIENS[i], keyed by skill index 0 to SKILL_NUM-1; each
	 * AlienData holds a reference to the same map.
	 */
	private static Array<ObjectMap<Integer, SkillData>> skillDataList = new Array<ObjectMap<Integer, SkillData>>(MAX_ALIEN);//技能信息
	/**
	 * Stored as the second int of the wealth slot, directly after the version.
	 */
	private static int currentAlienId = 0;//当前异星节点
	/**
	 * A single instance shared by every AlienData through ad.lockData, so lock progress applies to
	 * all aliens.
	 */
	private static LockData lockData = new LockData();//锁定信息
	private static SelectInfo selectInfo = SelectInfo.info();
	public static float delayTime = 0;
	public static int showShopADCount = 0;
	/**
	 * Defaults to today's day of the year; readWealth replaces it with the saved value.
	 */
	public static int showShopADTime  = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
	public static boolean dailyADGiftclose  = false;
	public static int dailyADGiftShowTime  = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
	public static boolean isFirstRelive = true;
	public static	int showExeUPTime = 0;
	public static	int showExeUPCount = 0;
	public static	int showSkillADTime = 0;
	public static	int showSkillADCount = 0;
	public static	int dailyADGiftCount = 0;
	public static	int dailyADGoldTime = 0;
	public static	int dailyADGoldCount = 0;
	public static	int showFireADTime = 0;
	/**
	 * These four five-byte arrays are written and read raw at the end of the wealth slot with no
	 * length prefix, so their sizes must match between save and load.
	 */
	public static byte []showExeUPCount1={0,0,0,0,0};
	public static byte []showExeUPTime1={0,0,0,0,0};
	public static byte []showExeUP2Count1={0,0,0,0,0};
	public static byte []showExeUP2Time1={0,0,0,0,0};

	/**
	 * @return the showFireADTime
	 */
	public static int getShowFireADTime() {
		return showFireADTime;
	}

	/**
	 * @param showFireADTime the showFireADTime to set
	 */
	public static void setShowFireADTime(int showFireADTime) {
		GameData.showFireADTime = showFireADTime;
	}

	/**
	 * @return the dailyADGoldCount
	 */
	public static int getDailyADGoldCount() {
		return dailyADGoldCount;
	}

	/**
	 * @param dailyADGoldCount the dailyADGoldCount to set
	 */
	public static void setDailyADGoldCount(int dailyADGoldCount) {
		GameData.dailyADGoldCount = dailyADGoldCount;
	}

	/**
	 * @return the dailyADGoldTime
	 */
	public static int getDailyADGoldTime() {
		return dailyADGoldTime;
	}

	/**
	 * @param dailyADGoldTime the dailyADGoldTime to set
	 */
	public static void setDailyADGoldTime(int dailyADGoldTime) {
		GameData.dailyADGoldTime = dailyADGoldTime;
	}

	/**
	 * @return the dailyADGiftCount
	 */
	public static int getDailyADGiftCount() {
		return dailyADGiftCount;
	}

	/**
	 * @param dailyADGiftCount the dailyADGiftCount to set
	 */
	public static void setDailyADGiftCount(int dailyADGiftCount) {
		GameData.dailyADGiftCount = dailyADGiftCount;
	}

	/**
	 * @return the showSkillADCount
	 */
	public static int getShowSkillADCount() {
		return showSkillADCount;
	}

	/**
	 * @param showSkillADCount the showSkillADCount to set
	 */
	public static void setShowSkillADCount(int showSkillADCount) {
		GameData.showSkillADCount = showSkillADCount;
	}

	/**
	 * @return the showSkillADTime
	 */
	public static int getShowSkillADTime() {
		return showSkillADTime;
	}

	/**
	 * @param showSkillADTime the showSkillADTime to set
	 */
	public static void setShowSkillADTime(int showSkillADTime) {
		GameData.showSkillADTime = showSkillADTime;
	}

	/**
	 * @return the showExeUPCount
	 */
	public static int getShowExeUPCount() {
		return showExeUPCount;
	}

	/**
	 * @param showExeUPCount the showExeUPCount to set
	 */
	public static void setShowExeUPCount(int showExeUPCount) {
		GameData.showExeUPCount = showExeUPCount;
	}

	/**
	 * @return the showExeUPTime
	 */
	public static int getShowExeUPTime() {
		return showExeUPTime;
	}

	/**
	 * @param showExeUPTime the showExeUPTime to set
	 */
	public static void setShowExeUPTime(int showExeUPTime) {
		GameData.showExeUPTime = showExeUPTime;
	}

	/**
	 * @return the showShopADCount
	 */
	public static int getShowShopADCount() {
		return showShopADCount;
	}

	/**
	 * @param showShopADCount the showShopADCount to set
	 */
	public static void setShowShopADCount(int showShopADCount) {
		GameData.showShopADCount = showShopADCount;
	}

	/**
	 * @return the showShopADTime
	 */
	public static int getShowShopADTime() {
		return showShopADTime;
	}

	/**
	 * @param showShopADTime the showShopADTime to set
	 */
	public static void setShowShopADTime(int showShopADTime) {
		GameData.showShopADTime = showShopADTime;
	}

	/**
	 * @return the dailyADGiftclose
	 */
	public static boolean isDailyADGiftclose() {
		return dailyADGiftclose;
	}

	/**
	 * @param dailyADGiftclose the dailyADGiftclose to set
	 */
	public static void setDailyADGiftclose(boolean dailyADGiftclose) {
		GameData.dailyADGiftclose = dailyADGiftclose;
	}

	/**
	 * @return the dailyADGiftShowTime
	 */
	public static int getDailyADGiftShowTime() {
		return dailyADGiftShowTime;
	}

	/**
	 * @param dailyADGiftShowTime the dailyADGiftShowTime to set
	 */
	public static void setDailyADGiftShowTime(int dailyADGiftShowTime) {
		GameData.dailyADGiftShowTime = dailyADGiftShowTime;
	}

	/**
	 * @return the isFirstRelive
	 */
	public static boolean isFirstRelive() {
		return isFirstRelive;
	}

	/**
	 * @param isFirstRelive the isFirstRelive to set
	 */
	public static void setFirstRelive(boolean isFirstRelive) {
		GameData.isFirstRelive = isFirstRelive;
	}

	/**
	 * @return the delayTime
	 */
	public float getDelayTime() {
		return delayTime;
	}

	/**
	 * 初始化延迟时间
	 */
	public static void initDelayTime() {
		delayTime = GMessage.getLoadTime()/1000+10;//加载的时间加10秒
		delayTime = 0;
	}
	private static int mi1Giftget = 0;
	/**
	 * @return the mi1Giftget
	 */
	public  static int getMi1Giftget() {
		return mi1Giftget;
	}

	/**
	 * @param mi1Giftget the mi1Giftget to set
	 */
	public  static void setMi1Giftget(int mi1Giftget) {
		GameData.mi1Giftget = mi1Giftget;
	}

	private static ActivityData activityData = new ActivityData();//活动数据

	/**
	 * Order matters: book, lock and skill objects must exist before the readers fill them.
	 * updateAllAlien runs last so the derived alien values use the loaded state.
	 */
	public static void initGameData(){
		EntityData.loadData();

		// One ExpBook per constant, copying exp and diamond price from the enum; only the count is
		// later loaded from the save.
		for(ExpBook.BookType bookType : ExpBook.BookType.values()){
			ExpBook expBook = new ExpBook();
			expBook.bookType = bookType;
			expBook.exp = bookType.getExp();
			expBook.buyDiamond = bookType.getValue();
			bookList.add(expBook);
		}

		// The lock tables come from EntityData and must be set before any LockData.updateData call
		// walks them.
		lockData.setLockItems(EntityData.getLockWulingData());
		lockData.setLockExtras(EntityData.getLockExtraData());
		for(int i = 0; i < MAX_ALIEN; i++ ) {
			ObjectMap<Integer, SkillData> skills = new ObjectMap<Integer, SkillData>();
			skillDataList.add(skills);
			for(int j = 0 ; j < SKILL_NUM; j++) {
				// Skill stats are looked up by alien id ALIENS[i] and skill index j, giving 5 × 5
				// = 25 SkillData objects in total.
				SkillHurt skillHurt = EntityData.getSkillHurt(ALIENS[i], j);
				SkillData sd = new SkillData();
				sd.id = j;
				sd.name = skillHurt.getName();
				sd.skillHurt = skillHurt;
				skills.put(j, sd);
			}
		}

		for(int i = 0; i < MAX_ALIEN; i++) {
			int alienId = ALIENS[i];
			AlienData ad = new AlienData();
			ad.id = alienId;
			ad.unlock = alienId==0?0:1;//除炎魂外 初始都是锁定状态
			// Alien stats are fetched by position i, not by the id used as the map key.
			ad.alienValue = EntityData.getAlienToId(i);
			ad.lockData = lockData;
			ad.skills = skillDataList.get(i);
			alienMap.put(alienId, ad);
		}
		readFreeData();
		readWealth();
		readData();
		readActivity();
		updateAllAlien();
	}
	
	/**
	 * Calls updateData on every AlienData in the map, in the map's iteration order.
	 */
	public static void updateAllAlien(){
		for(AlienData ad : alienMap.values()){
			ad.updateData();
		}
	}
	
	public static AlienData getAlienData(int id){
		return alienMap.get(id);
	}
	
	/**
	 * alienId must be a key in alienMap; otherwise get returns null and the unlock call fails. The
	 * bottom gift UI is notified after the data changes.
	 */
	public static void unlockAlien(int alienId){
		AlienData ad =  alienMap.get(alienId);
		ad.unlock();
		GifBottom.getGifBottom().unlock(alienId);
	}
	
	public static int getCurrentAlienId(){
		return currentAlienId;
	}
	
	public static AlienData getCurrentAlien(){
		return alienMap.get(currentAlienId);
	}
	
	public static LockData getLockData() {
		return lockData;
	}
	
	public static ActivityData getActivityData() {
		return activityData;
	}
	
	public static void setCurrentAlien(int currentAlienId) {
		GameData.currentAlienId = currentAlienId;
	}
	
	public static Wealth getWealth() {
		return wealth;
	}
	
	public static SelectInfo getSelectInfo() {
		return selectInfo;
	}
	
	/**
	 * Converts a BookType id to a list position by subtracting primary's id 3, so id 4 gives index
	 * 1, the middle book. This works because the ids run consecutively from 3 and bookList follows
	 * enum order.
	 */
	public static ExpBook getExpBook(int type) {
		type -= ExpBook.BookType.primary.getId();
		return bookList.get(type);
	}
	
	public static Array<ExpBook> getExpBooks() {
		return bookList;
	}
	
	public static int getGold(){
		return wealth.getGold();
	}
	
	public static int getDiamond(){
		return wealth.getDiamond();
	}
	
	public static int getConsumeX() {
		return wealth.getConsumeX();
	}
	
	private static void readFreeData(){
		// The free slot holds the version int followed by the SelectInfo fields.
		GRecord.readRecord(SAVE_FREE, new GRecord.RecordReader() {			
			@Override
			public void read(DataInputStream dis) throws IOException {
				dis.readInt();//跳过数据版本号
				selectInfo.read(dis);
			}
		});
	}
	
	/**
	 * Written at the head of every slot; every reader reads this int and discards it.
	 */
	private static int data_version = 0;
	
	public static void writeFreeData(){
		GRecord.writeRecord(SAVE_FREE, new GRecord.RecordWriter() {
			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(data_version);
				selectInfo.write(dos);
			}
		});
	}
	
	/**读取钻石金币数据*/
	private static void readWealth(){
		// Must read exactly the sequence writeWealth writes, using the same int, boolean and byte
		// types at each step.
		GRecord.readRecord(SAVE_WEALTH, new GRecord.RecordReader() {			
			@Override
			public void read(DataInputStream dis) throws IOException {
				dis.readInt();//跳过数据版本号
				currentAlienId = dis.readInt();
				wealth.read(dis);
				// One int per book, in BookType order.
				for(int i = 0; i < bookList.size; i++){
					ExpBook expBook = bookList.get(i);
					expBook.read(dis);
				}
				mi1Giftget = dis.readInt();
				showShopADCount =  dis.readInt();
				showShopADTime = dis.readInt();
				dailyADGiftclose = dis.readBoolean();
				dailyADGiftShowTime = dis.readInt();
				isFirstRelive = dis.readBoolean();
				showExeUPTime = dis.readInt();
				showExeUPCount = dis.readInt();
				showSkillADTime = dis.readInt();
				showSkillADCount = dis.readInt();
				dailyADGiftCount = dis.readInt();
				dailyADGoldTime = dis.readInt();
				dailyADGoldCount = dis.readInt();
				showFireADTime = dis.readInt();
				// Raw byte reads with no length prefix, so each array's current size sets how many
				// bytes are taken.
				dis.read(showExeUPCount1);
				dis.read(showExeUPTime1);
				dis.read(showExeUP2Count1);
				dis.read(showExeUP2Time1);
			}
		});
	}

	/**保存钻石金币数据*/
	public static void writeWealth(){
		// Each field written here must have a matching read at the same position in readWealth, or
		// every later field is misread.
		GRecord.writeRecord(SAVE_WEALTH, new GRecord.RecordWriter() {
			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(data_version);
				dos.writeInt(currentAlienId);
				wealth.write(dos);
				for(int i = 0; i < bookList.size; i++){
					ExpBook expBook = bookList.get(i);
					expBook.write(dos);
				}
				dos.writeInt(mi1Giftget);
				dos.writeInt(showShopADCount);
				dos.writeInt(showShopADTime);
				dos.writeBoolean(dailyADGiftclose);
				dos.writeInt(dailyADGiftShowTime);
				dos.writeBoolean(isFirstRelive);
				dos.writeInt(showExeUPTime);
				dos.writeInt(showExeUPCount);
				dos.writeInt(showSkillADTime);
				dos.writeInt(showSkillADCount);
				dos.writeInt(dailyADGiftCount);
				dos.writeInt(dailyADGoldTime);
				dos.writeInt(dailyADGoldCount);
				dos.writeInt(showFireADTime);
				dos.write(showExeUPCount1);
				dos.write(showExeUPTime1);
				dos.write(showExeUP2Count1);
				dos.write(showExeUP2Time1);
			}
		});
	}

	/**
	 * Saved in the data slot, before and after the skill and alien blocks respectively.
	 */
	public static int firstBuy = 0;
	public static int firstRelive = 0;
	/**
	 * 读游戏数据
	 */
	private static void readData(){
		// Slot layout: version, lock grid and index, firstBuy, 25 skill records alien by alien,
		// one record per alien in ALIENS order, firstRelive, and the countdown float.
		GRecord.readRecord(SAVE_DATA, new GRecord.RecordReader() {
			@Override
			public void read(DataInputStream dis) throws IOException {
				dis.readInt();//跳过数据版本号
				lockData.read(dis);//读取数据
				firstBuy = dis.readInt();
				// Walks every alien's SKILL_NUM skills in index order, matching the write loop in
				// writeData.
				for(int i = 0; i < skillDataList.size; i++) {
					ObjectMap<Integer, SkillData> skills = skillDataList.get(i);
					for(int j = 0; j < SKILL_NUM; j++) {
						SkillData sd = skills.get(j);
						sd.read(dis);
					}
				}
				// Iterates alienMap.size positions of ALIENS, so the record count follows the
				// number of aliens in the map.
				for(int i = 0; i < alienMap.size; i++) {
					int alienId = ALIENS[i];
					AlienData ad = alienMap.get(alienId);
					ad.read(dis);
				}
				firstRelive = dis.readInt();
				// Restores the ad countdown's remaining seconds saved by writeData.
				ADCountdown.curSec = dis.readFloat();
			}
		});
	}

	/**
	 * 写游戏数据
	 */
	public static void writeData(){
		GRecord.writeRecord(SAVE_DATA, new GRecord.RecordWriter() {
			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(data_version);//写入数据版本号
				lockData.write(dos);//保存数据
				dos.writeInt(firstBuy);
				for(int i = 0; i < skillDataList.size; i++) {
					ObjectMap<Integer, SkillData> skills = skillDataList.get(i);
					for(int j = 0; j < SKILL_NUM; j++) {
						SkillData sd = skills.get(j);
						sd.write(dos);
					}
				}
				for(int i = 0; i < alienMap.size; i++) {
					int alienId = ALIENS[i];
					AlienData ad = alienMap.get(alienId);
					ad.write(dos);
				}
				dos.writeInt(firstRelive);
				dos.writeFloat(ADCountdown.curSec);
			}
		});
	}

	/**读音乐数据*/
	public static void readMSData(){
		// Stores music volume then sound volume as floats after the version.
		GRecord.readRecord(SAVE_MS, new GRecord.RecordReader() {			
			@Override
			public void read(DataInputStream dis) throws IOException {
				dis.readInt();//跳过数据版本号
				GSound.setMusicVolume(dis.readFloat());
				GSound.setSoundVolume(dis.readFloat());
			}
		});
	}

	/**保存音乐数据*/
	public static void writeMSData(){
		GRecord.writeRecord(SAVE_MS, new GRecord.RecordWriter() {
			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(data_version);//写入数据版本号
				dos.writeFloat(GSound.getMusicVolume());
				dos.writeFloat(GSound.getSoundVolume());
			}
		});
	}
	/**
	 * Slot layout: version, activity data, PayItem gift state, ActiveGiftsData gift state, then
	 * the six raw miGiftIsGet bytes.
	 */
	public static void readActivity(){
		GRecord.readRecord(SAVE_ACTIVITY, new GRecord.RecordReader() {
			@Override
			public void read(DataInputStream dis) throws IOException {
				dis.readInt();//跳过数据版本号
				activityData.read(dis);
				PayItem.readGiftGet(dis);
				ActiveGiftsData.readGiftGet(dis);
				dis.read(miGiftIsGet);
			}
		});
		
	}
	/**
	 * Must stay field-for-field in step with readActivity.
	 */
	public static void writeActivity(){
		GRecord.writeRecord(SAVE_ACTIVITY, new GRecord.RecordWriter() {
			@Override
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(data_version);//写入数据版本号
				activityData.write(dos);
				PayItem.writeGiftGet(dos);
				ActiveGiftsData.writeGiftGet(dos);
				dos.write(miGiftIsGet);
			}
		});
	}
	/**免费数据*/
	public static final int SAVE_FREE = 0;
	/**财富数据*/
	public static final int SAVE_WEALTH = 1;
	/**游戏数据*/
	public static final int SAVE_DATA = 2;
	/**音乐数据*/
	public static final int SAVE_MS = 3;
	/**教学数据*/
	public static final int SAVE_TEACH = 4;
	/**活动数据*/
	public static final int SAVE_ACTIVITY = 5;
	
}
