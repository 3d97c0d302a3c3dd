/*
 * Tracks level-select progress for two modes, a plain one and an elite one, across 6 chapters of 7
 * stages each, through one shared instance from info(). Stages are addressed by a 1-based rank
 * that rankToChapter and rankToChild split into a 0-based chapter row and slot, so each star table
 * holds one best score per stage. The current selection lives in static fields, while stars and
 * reward marks live on the instance. read and write move both as one fixed sequence of ints.
 */
package com.selrelio.gameLogic.data;

import com.badlogic.gdx.math.MathUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SelectInfo implements Record {
	 public static final int CHAPTER=6;      //章节数
	 public static final int CHAPTER_CHILD=7;  //每章几关
	 /**
	  * Created lazily by info() on first use and then reused, so every caller shares the same
	  * tables.
	  */
	 private static SelectInfo selectInfo;
	 /**
	  * 普通模式选中的index 1为第一关
	  */
	 public static int selectSimpleIndex=1;
	 /**
	  * 精英模式选中的index
	  */
	 public static int selectEliteIndex=1;
	 /**
	  * 普通模式选中章节
	  */
	 public static int selectSimpleChapter;
	 /**
	  * 精英模式选中章节
	  */
	 public static int selectEliteChapter;
	 
	 
	
	 /*
	  * 普通模式星数
	  */
	 public int[][] starsSimple=new int[CHAPTER][CHAPTER_CHILD];
	 /*
	  * 精英模式星数
	  */
	 public int[][] starsElite=new int[CHAPTER][CHAPTER_CHILD];
	 
	 /*
	  * 普通模式星奖状态
	  */
	 public int[][] rewardSimple=new int[CHAPTER][3];
	 /*
	  * 精英模式星奖状态
	  */
	 public int[][] rewardElite=new int[CHAPTER][3];
	 
	
	 public static SelectInfo info(){
		 if (selectInfo==null) {
			 selectInfo= new SelectInfo();
		}
		 return selectInfo;
	 }
	 
	 private SelectInfo(){
		 
	 }
	 
	 /**
	  * Each chapter row holds 3 reward slots.
	  */
	 public int[] getReward(int chapter, boolean isSimple){
		 return isSimple ? rewardSimple[chapter] : rewardElite[chapter];
	 }
	 
	 /**
	  * Marks a slot by setting it to 1; nothing shown here sets it back to 0 except read.
	  */
	 public void setRewardState(int chapter, int index, boolean isSimple){
		 if (isSimple) {
			 rewardSimple[chapter][index] = 1;
		 }else{
			 rewardElite[chapter][index] = 1;
		 }
	 }
	 
	 public int getRewardState(int chapter, int index, boolean isSimple){
		 return getReward(chapter, isSimple)[index];
	 }
	 
	 public int[] getStar(int chapter,boolean isSimple){
		 return isSimple ? starsSimple[chapter] : starsElite[chapter];
	 }
	 
	 public int getStarNum(int index, boolean isSimple){
		 int chapter = rankToChapter(index);
		 int child = rankToChild(index);
		 return getStar(chapter, isSimple)[child];
	 }
	 
	 public void setStarNum(int index, boolean isSimple, int num){
		 int chapter = rankToChapter(index);
		 int child = rankToChild(index);
		 // Only a higher score replaces the stored one, so replaying a stage with fewer stars
		 // keeps the best result; e.g. stored 3 and num 2 leaves 3.
		 if (num > getStar(chapter, isSimple)[child]) {
			 getStar(chapter, isSimple)[child] = num;
		 }
	 }
	 
	 public static int getSelectIndex(boolean isSimple){
		 return isSimple ? selectSimpleIndex : selectEliteIndex;
	 }
	 
	 public static int getSelectChapter(boolean isSimple){
		 // Clamps to 0..5 so a rank past the last stage still maps to a valid chapter: rank 50
		 // gives 49/7 = 7, clamped to 5.
		 return MathUtils.clamp((getSelectIndex(isSimple)-1)/CHAPTER_CHILD, 0, CHAPTER-1);
	 }

	 /**
	  * Advances the selection by one rank with no bound; moving past stage 7 of a chapter lands on
	  * stage 1 of the next, since ranks run on without a break.
	  */
	 public static void go(boolean isSimple){
		 if (isSimple) {
			 selectSimpleIndex++;
		}else {
			selectEliteIndex++;
		}
	 }
	 
	 public static int rankToChapter(int index){
		 // Ranks 1 to 7 give chapter 0 and rank 8 gives 1; unlike getSelectChapter there is no
		 // clamp, so rank 43 gives 6 and indexing a table with it throws.
		 return (index-1)/CHAPTER_CHILD;
	 }
	 
	 public static int rankToChild(int index){
		 // Rank 8 gives slot 0, rank 14 gives slot 6.
		 return (index-1)%CHAPTER_CHILD;
	 }
	 
	 public static int getSelectChapterChild(boolean isSimple){
		 return (getSelectIndex(isSimple)-1)%CHAPTER_CHILD;
	 }
	 
	 
	 public static int getSelectSimpleIndex() {
			return selectSimpleIndex;
		}

		public static void setSelectSimpleIndex(int selectSimpleIndex) {
			SelectInfo.selectSimpleIndex = selectSimpleIndex;
		}

		public static int getSelectEliteIndex() {
			return selectEliteIndex;
		}

		public static void setSelectEliteIndex(int selectEliteIndex) {
			SelectInfo.selectEliteIndex = selectEliteIndex;
		}

		public static int getSelectSimpleChapter() {
			return selectSimpleChapter;
		}

		public static void setSelectSimpleChapter(int selectSimpleChapter) {
			SelectInfo.selectSimpleChapter = selectSimpleChapter;
		}

		public static int getSelectEliteChapter() {
			return selectEliteChapter;
		}

		public static void setSelectEliteChapter(int selectEliteChapter) {
			SelectInfo.selectEliteChapter = selectEliteChapter;
		}
		
		public int starNum(int chapter, boolean isSimple){
			int[] stars = getStar(chapter, isSimple);
			int starNum = 0;
			// Adds up all 7 stage scores of the chapter for the given mode.
			for (int i = 0; i < stars.length; i++) {
				starNum += stars[i];
			}
			return starNum;
		}

		@Override
		public void read(DataInputStream dis) throws IOException {
			// Order must match write exactly: 4 selection ints, then 42 plain stars, 42 elite
			// stars, 18 plain reward marks and 18 elite reward marks, 124 ints in all.
			selectSimpleIndex = dis.readInt();
			selectEliteIndex = dis.readInt();
			selectSimpleChapter = dis.readInt();
			selectEliteChapter = dis.readInt();
			int[] temp=null;
			
			for (int i = 0; i < starsSimple.length; i++) {
				temp = starsSimple[i];
				for (int j = 0; j < temp.length; j++) {
					temp[j] = dis.readInt();
				}
			}
			
			for (int i = 0; i < starsElite.length; i++) {
				temp = starsElite[i];
				for (int j = 0; j < temp.length; j++) {
					temp[j] = dis.readInt();
				}
			}
			
			for (int i = 0; i < rewardSimple.length; i++) {
				temp = rewardSimple[i];
				for (int j = 0; j < temp.length; j++) {
					temp[j] = dis.readInt();
				}
			}
			
			for (int i = 0; i < rewardElite.length; i++) {
				temp = rewardElite[i];
				for (int j = 0; j < temp.length; j++) {
					temp[j] = dis.readInt();
				}
			}
			
		}

		@Override
		public void write(DataOutputStream dos) throws IOException {
			dos.writeInt(selectSimpleIndex);
			dos.writeInt(selectEliteIndex);
			dos.writeInt(selectSimpleChapter);
			dos.writeInt(selectEliteChapter);
			int[] temp=null;
			
			for (int i = 0; i < starsSimple.length; i++) {
				temp = starsSimple[i];
				for (int j = 0; j < temp.length; j++) {
					dos.writeInt(temp[j]);
				}
			}
			for (int i = 0; i < starsElite.length; i++) {
				temp = starsElite[i];
				for (int j = 0; j < temp.length; j++) {
					dos.writeInt(temp[j]);
				}
			}
			for (int i = 0; i < rewardSimple.length; i++) {
				temp = rewardSimple[i];
				for (int j = 0; j < temp.length; j++) {
					dos.writeInt(temp[j]);
				}
			}
			for (int i = 0; i < rewardElite.length; i++) {
				temp = rewardElite[i];
				for (int j = 0; j < temp.length; j++) {
					dos.writeInt(temp[j]);
				}
			}
		}

		@Override
		public void updateData() {
			
		}
	
}
