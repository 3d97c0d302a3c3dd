/*
 * Holds the game's asset catalogue as compile-time constants: lists of file names for each kind of
 * asset, a directory prefix for each kind, and int constants that are positions in those lists. A
 * caller picks a constant such as SOUND_HIT1, reads that entry from the matching name array, and
 * puts the kind's *_PATH in front to get a relative path like sound/hit1.ogg. packNameStr further
 * splits the image list into named, contiguous index ranges, so a PACK_ constant can stand for a
 * whole group of images. Every index constant depends on the current array order. Adding, removing
 * or reordering a name means renumbering every constant after it and, for images, moving the pack
 * bounds too.
 */
package com.selrelio.pak;

/**
 * Serves only as a holder for constants. Every field in an interface is implicitly public static
 * final, so none can be reassigned, and a class that implements it can use the names without
 * qualification. isDebugMode is therefore a fixed false despite lacking the final keyword.
 * Primitive and String finals with constant initializers are inlined into the classes that read
 * them, so after changing one, recompile every user. For the arrays, final fixes only the
 * reference: their elements can still be written at runtime, and all readers share that one
 * instance.
 */
public interface PAK_ASSETS {
	// 是否调试版本
	public static boolean isDebugMode = false;
	/**
	 * Each row is {first image index, end image index, pack name}, with both numbers stored as
	 * decimal strings that a reader has to parse before use. The first bound is inclusive and the
	 * second exclusive: the load row {"205","209"} covers indices 205 to 208, which are jiazai01
	 * to jiazai04 in imageNameStr, four images. Rows are contiguous, each end equal to the next
	 * start, so moving one bound means moving its neighbour's too. Indices 0 to 59 belong to no
	 * row. The activity row spans 60 to 93 (choujiang01 through mibutton), while activity001 to
	 * activity004 sit at 377 to 380 inside the playUi row.
	 */
	public static final String[][] packNameStr = { { "60", "94", "activity" }, { "94", "97", "canren" },
			{ "97", "112", "guoguan" }, { "112", "170", "imageAParticle" }, { "170", "205", "imageParticle" },
			{ "205", "209", "load" }, { "209", "377", "mainUi" }, { "377", "482", "playUi" },
			{ "482", "543", "public" }, { "543", "562", "shop" }, { "562", "634", "tiao" },
			{ "634", "637", "tiao2" } };

	/**
	 * An image's position in this array is its identity: each IMG_ constant below holds the index
	 * of its file, so IMG_LOGO = 51 selects "logo.png". Entries are grouped by pack in the order
	 * of packNameStr, for example canren01 to canren03 at 94 to 96 for the canren row. Inserting
	 * or removing a name shifts every later index, so the later IMG_ constants, the pack bounds
	 * and IMG_LEN must all be renumbered together. Names carry their extension and both .png and
	 * .jpg occur, so no extension can be assumed.
	 */
	public static final String[] imageNameStr = { "200AD.png", "50AD.png",
			"back.jpg", "bg.jpg", "bg1_0.png", "bg1_1.png", "bg1_3.png",
			"bg1_4.png", "bg2_1.png", "bg2_3.png", "bg2_4.png", "bg3_1.png",
			"bg3_2.png", "bg3_3.png", "bg3_4.png", "fengmian.jpg",
			"gameskillad.png", "gg100.png", "gg100AD.png", "ggbutton_0.png",
			"ggbutton_1.png", "ggbutton_2.png", "ggbutton_3.png",
			"ggbutton_3a.png", "ggbutton_4.png", "ggbutton_4a.png",
			"ggbutton_5.png", "ggbutton_5a.png", "ggbutton_6.png",
			"ggbutton_6a.png", "ggdouble.png", "ggfree.png", "ggfreegold.png",
			"ggfuhuo.png", "ggmeirilibao.png", "ggmianfeilibao.png",
			"ggonce.png", "ggshangchen001.png", "ggshangchen019.png",
			"gg_dlq.png", "gg_slq.png", "gg_tilps.png", "gg_tilps1.png",
			"gg_tilps2.png", "gg_tilps3.png", "huohuata006AD.png",
			"jiangli009AD .png", "jiangli009D.png", "jiazai05.jpg",
			"jineng004AD.png", "jingyan008AD.png", "logo.png", "price29.png",
			"quan.png", "quanbu.png", "rankbg.jpg", "touch_screen.png",
			"yinsi.png", "zhandou073AD.png", "zhuaohuanAD.png", "choujiang01.png",
			"choujiang02.png", "choujiang03.png", "choujiang04.png",
			"choujiang05.png", "choujiang06.png", "gonggao003.png",
			"gonggao004.png", "gonggao005.png", "gonggaoneirong001.png",
			"gonggaoneirong002.png", "hand.png", "jizi001.png", "jizi002.png",
			"jizi003.png", "jizi004.png", "jizi005.png", "jizi006.png",
			"jizi007.png", "jizi008.png", "jizi009.png", "jizi010.png",
			"leijichongzhi.png", "mi1.png", "mi10.png", "mi11.png",
			"mi2.png", "mi4.png", "mi5.png", "mi6.png", "mi7.png",
			"mi8.png", "mi9.png", "mibutton.png", "canren01.png",
			"canren02.png", "canren03.png", "guoguan001.png",
			"guoguan002.png", "guoguan003.png", "guoguan004.png",
			"guoguan005.png", "guoguan006.png", "guoguan007.png",
			"guoguan008.png", "guoguan009.png", "guoguan010.png",
			"guoguan011.png", "qblq.png", "tiao214.png", "tiao221.png",
			"tiao228.png", "005.png", "010.png", "014.png",
			"016dj.png", "025.png", "1003a.png", 
			"210.png",
			"BOSS_deathA.png", "JSCCa2.png", "JSCCa3.png", "JumpFog01b.png",
			"LV20A.png", "PointY01a.png", "UI_a208.png", "UI_a29.png",
			"UI_guankashengli03.png", "UI_huohuataDJ.png", "UI_jinbi01.png",
			"UI_jinbi02.png", "UI_jinbi03.png", "UI_jinbi04.png",
			"UI_light_purple.png", "UI_ls020.png", "UI_mapfk.png",
			"UI_paoku013.png", "UI_zuanshi01.png", "UI_zuanshi02.png",
			"UI_zuanshi03.png", "UI_zuanshi04.png", "UIwsparticle37_Y.png",
			"YJ20.png", "bs01.png", "bs02.png", "btn1a.png",
			"btn1b.png", "btn4.png", "btn6a.png", "btn9.png", "clone01.png",
			"game_shengli.png", "glow01.png", "huohuata012b.png",
			"huohuata013b.png", "light_yellow02.png", "light_yellow03.png",
			"ls016.png", "ls020.png", "ring.png", "saoguang01.png",
			"sddilie.png", "smoken01a.png", "star.png", "star25.png",
			"ui_daditu_smoke01.png", "ui_xuanguan_JiHuo_BOSS2.png",
			"vipbosshuoqiu.png", "xiangom02.png",
			"yxz_kongzhongzhiyuan_guangshu.png", 
			"033.png", "1003b.png",
			"BS014.png", "BSclone01.png", "BSclone02.png",
			"HPredframe01.png", "LJF01.png", "LJF02.png", "LJF03.png",
			"PointY01.png", "UI_teach_tips01.png",
			"boomp.png", "game_daji01.png", "game_daji02.png", "game_daji03.png",
			"game_daji04.png", "hit14.png", "hit15.png", "hit16.png",
			"hit18c.png", "hit20.png", "hit20a.png",
			"hit21.png", "monAppear01.png", "monAppear02.png",
			"monAppear03.png", "monAppear04.png", "monAppear05.png",
			"monsterGX01.png", "monsterGX02.png", "monsterGX03.png",
			"monsterGX04.png", "move01.png", "starlight.png", "teach01.png",
			"jiazai01.png", "jiazai02.png", "jiazai03.png", "jiazai04.png",
			"chongzhi.png", "chuangguan001.png", "chuangguan002.png",
			"chuangguan003.png", "chuangguan004.png", "chuangguan005.png", "chuangguan006.png", "chuangguan007.png",
			"chuangguan008.png", "chuangguan009.png", "chuangguan010.png", "chuangguan011.png", "chuangguan012.png",
			"chuangguan013.png", "chuangguan014.png", "chuangguan015.png", "chuangguan016.png", "chuangguan017.png",
			"chuangguan018.png", "chuangguan019.png", "chuangguan020.png", "chuangguan021.png", "chuangguan022.png",
			"chuangguan023.png", "chuangguan024.png", "chuangguan025.png", "chuangguan026.png", "chuangguan027.png",
			"chuangguan028.png", "chuangguan029.png", "chuangguan030.png", "chuangguan031.png", "chuangguan032.png",
			"duihuanma.png", "gonggao.png", "hengtiao.png", "huohuata001.png",
			"huohuata002.png", "huohuata003.png", "huohuata004.png", "huohuata005.png", "huohuata006.png",
			"huohuata007.png", "huohuata008.png", "huohuata009.png", "huohuata010.png", "huohuata011.png",
			"huohuata012.png", "huohuata013.png", "huohuata014.png", "huohuata015.png", "huohuata016.png", 
			"huohuata017.png", "huohuata019.png", "huohuata020.png", "huohuata021.png", "huohuata022.png", 
			"huohuata023.png", "huohuata024.png", "huohuata025.png", "huohuata026.png", "huohuata027.png",
			"huohuata028.png", "huohuata029.png", "huohuata030.png", "jiangli001.png", "jiangli002.png",
			"jiangli003.png", "jiangli004.png", "jiangli005.png", "jiangli006.png", "jiangli007.png", "jiangli008.png",
			"jiangli009.png", "jiangli010.png", "jiangli011.png", "jineng001.png", "jineng002.png", "jineng003.png",
			"jineng004.png", "jineng005.png", "jineng006.png", "jineng007.png", "jingyan001.png",
			"jingyan002.png", "jingyan003.png", "jingyan004.png", "jingyan005.png", "jingyan006.png", "jingyan007.png",
			"jingyan008.png", "jingyan009.png", "jingyan010.png", "jingyan011.png", "jingyingtubiao.png", "jizi.png", "kefu001.png",
			"kefu002.png", "kefu003.png", "kefu004.png", "mianfeichoujiang.png", "rumentubiao.png",
			"shengji008.png", "shengji009.png", "shengji010.png", "shengji011.png", "shengji012.png", "shengji013.png", 
			"shengji014.png", "shengji015.png", "shengji016.png", "shengji017.png", "shengji018.png", "shengji019.png", 
			"shengji020.png", "shengji021.png", "shengji022.png", "shengji023.png", "shengji024.png", "shengji025.png",
			"shengji026.png", "shengji027.png", "shengji033.png", "shezhi013.png",
			"shezhi014.png", "xiaosanjiao.png", "zhanshentubiao.png", "zhu001.png", "zhu002.png", "zhu003.png", "zhu004.png",
			 "zhu006.png",  "zhu007.png", "zhu008.png", "zhu009.png", "zhu010.png", "zhu011.png", "zhu012.png",
			"zhu013.png", "zhu014.png", "zhu015.png", "zhu016.png", "zhu017.png", "zhu018.png", "zhu019.png", "zhu020.png", 
			"zhu021.png", "zhu022.png", "zhu023.png", "zhu024.png", "zhu025.png", "zhu026.png", "zhu027.png", "zhu028.png",
			"zhu029.png", "zhu030.png", "zhu031.png", "zhu032.png", "zhu033.png", "zhu034.png", "zhu035.png", "zhu036.png", 
			"zhu037.png", "zhu038.png", "zhu039.png", "zhu040.png", "zhu041.png", "zhu042.png", 
			"activity001.png", "activity002.png", "activity003.png", "activity004.png", "bossname01.png", 
			"bossname02.png", "bossname03.png", "bossname04.png", "bossname05.png", "bossname06.png", 
			"bossname07.png", "bossname08.png", "bossname09.png", "number_baoji.png", "number_boss.png", 
			"number_exp.png", "number_exp01.png", "number_shanghai.png", "number_shanghai01.png", "shadow.png", 
			"sj1.png", "sj2.png", "tongji001.png", "tongji002.png", "tongji003.png", "tongji004.png", 
			"tongji007.png", "tongji008.png", "tongji009.png", "tongji011.png", "tongji015.png", 
			"tongji016.png", "tongji017.png", "tongji018.png", "tongji019.png", "tongji020.png", "tongji021.png", 
			"tongji022.png", "tongji023.png", "zhandou001.png", "zhandou002.png", "zhandou003.png", "zhandou005.png",
			"zhandou006.png", "zhandou007.png", "zhandou008.png", "zhandou009.png", "zhandou010.png", "zhandou011.png",
			"zhandou017.png", "zhandou018.png", "zhandou019.png", "zhandou020.png",
			"zhandou021.png", "zhandou022.png", "zhandou023.png", "zhandou024.png", "zhandou025.png", "zhandou036.png", 
			"zhandou037.png", "zhandou038.png", "zhandou039.png", "zhandou040.png", "zhandou041.png", "zhandou042.png", 
			"zhandou043.png", "zhandou044.png", "zhandou045.png", "zhandou046.png", "zhandou047.png", "zhandou048.png", 
			"zhandou049.png", "zhandou050.png", "zhandou051.png", "zhandou052.png", "zhandou053.png", "zhandou054.png",
			"zhandou055.png", "zhandou056.png", "zhandou057.png", "zhandou058.png", "zhandou059.png", "zhandou060.png", 
			"zhandou061.png", "zhandou062.png", "zhandou063.png", "zhandou064.png", "zhandou065.png", "zhandou066.png",
			"zhandou067.png", "zhandou068.png", "zhandou069.png", "zhandou070.png", "zhandou071.png", "zhandou072.png", 
			"zhandou073.png", "zhandou074.png", "zhandou075.png", "zhandou076.png", "zhandou077.png", "zhandou089.png", 
			"zhandou090.png", "zhandou091.png", "zhandou092.png", "zhandou093.png", 
			"close.png", "nine_frame.png", "nine_inner.png", "shengjitishi001.png", "shengjitishi002.png", 
			"shengjitishi003.png", "shengjitishi004.png", "shezhi001.png", "shezhi002.png", "shezhi003.png", 
			"shezhi004.png", "shezhi005.png", "shezhi006.png", "shezhi007.png", "shezhi008.png", "shezhi009.png", 
			"shezhi010.png", "shezhi011.png", "shezhi012.png", "tip01.png", "tip02.png", "tip03.png",
			"tip04.png", "tip05.png", "tip06.png", "tip07.png", "tongji010.png", "tongji012.png", "tongji013.png",
			"zhandou012.png", "zhandou013.png", "zhandou014.png", "zhandou015.png", "zhandou016.png", "zhandou026.png",
			"zhandou027.png", "zhandou028.png", "zhandou029.png", "zhandou030.png", "zhandou031.png", "zhandou032.png", 
			"zhandou033.png", "zhandou034.png", "zhandou035.png", "zhandou078.png", "zhandou079.png", "zhandou080.png", 
			"zhandou081.png", "zhandou082.png", "zhandou084.png", "zhandou085.png", "zhandou086.png", "zhandou087.png",
			"zhandou088.png", "zhandou094.png", "zhandou095.png", "zhandou096.png", "zhandou097.png", "zhandou098.png",
			"zhandou099.png", "zhandou100.png", "shangchen001.png", "shangchen002.png", "shangchen003.png", "shangchen004.png", 
			"shangchen005.png", "shangchen006.png", "shangchen007.png", "shangchen008.png", "shangchen009.png", "shangchen010.png",
			"shangchen011.png", "shangchen012.png", "shangchen013.png", "shangchen014.png", "shangchen015.png", "shangchen016.png", 
			"shangchen017.png", "shangchen018.png", "shangchen019.png", "0014.png", "001yuan.png", "01.png", "02.png", 
			"021.png", "028.png", "03.png", "04.png", "05.png", "06.png", "07.png", "1.png", "10yuan.png", 
			"14.png", "14yuan.png", "1jiao.png", "2.png", "20yuan.png", "21.png", "21yuan.png",
			"28.png", "28yuan.png", "29yuan.png", "3.png", "3yuan.png", "3yuangm.png", "3yuanlq.png", "4.png", "5.png", 
			"6.png", "7.png", "cha.png", "chaorenlibao.png", "chongculibao.png", "close1.png", "close2.png", "fuhuo.png", 
			"gou.png", "goumai1.png", "goumai2.png", "guoguanjiangli.png", "jinbi.png", "jinbibaoxiang.png", 
			"jinxu001.png", "jinxu03.png", "jinxu10.png", "jinxu1jiao.png", "jinxu20.png", "jinxu29.png", 
			"jinxu3.png", "jinyanshu.png", "lijifuhuo1.png", "lijifuhuo2.png", "lijigoumai1.png", 
			"lijigoumai2.png", "lijilingqu1.png", "linqu2.png", "num1.png", "quxiao1.png", "quxiao2.png", 
			"shuijin.png", "tiyandijia.png", "xianshibaoxiang.png", "xianshibaoxiang20.png", "xinshou.png",
			"yuandanlibao.png", "yuzhoushuijing.png", "zhanchangbaoxiang.png", "zhaohuanX.png", 
			"zhaohuandijia.png", "zhaohuanmengbiyousi.png", "zuanshibaoxiang.png", "jingying.png",
			"rumen.png", "zhanshen.png"
			};
	/**
	 * The MUSIC_ constants declared further down index this list in the same order, 0 to 7, so
	 * MUSIC_LOSE = 7 selects "lose.mp3". bgm_cut at index 1 is .ogg while the rest are .mp3, so
	 * the extension stored here must be kept when the path is built from MUSIC_PATH.
	 */
	public static final String[] MUSIC_NAME = { "bgm_boss.mp3",
			"bgm_cut.ogg", "bgm_UI.mp3", "bgm_zhandou1.mp3", "bgm_zhandou2.mp3",
			"bgm_zhandou3.mp3", "kaiji.mp3", "lose.mp3" };
	/**
	 * Font files come in pairs, a .fnt descriptor followed by the _0.png page image of the same
	 * base name. The FONT_ constants follow this order, so keep each pair adjacent when adding a
	 * font.
	 */
	public static final String[] FONT_NAME = { "font1.fnt", "font1_0.png",
			"info.fnt", "info_0.png" };;
	/**
	 * Holds no names and has no matching index constants. Its length is 0, so a loop over it runs
	 * zero times and any index read throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] SKIN_NAME = { };
	/**
	 * The SOUND_ constants at the end of the interface index this list in the same order, 0 to 79,
	 * so SOUND_HIT1 = 50 selects "hit1.ogg". The hero groups are not equal in size: hero_2 has
	 * only attack_1, and heroes 4 and 5 have attack_1 and attack_4 only. A hero's sounds therefore
	 * cannot be found by a fixed stride. For example, hero_3 attack_1 is at 30 and hero_4 attack_1
	 * at 38. Index 1 holds "android.lnk", reached through SOUND_ANDROID.
	 */
	public static final String[] SOUND_NAME = { "aikesichichu.ogg",
			"android.lnk", "anniudianji.ogg", "backbutton.ogg", "baozha3.ogg",
			"buzu.ogg", "chongji.ogg", "chuchang.ogg", "daopi.ogg",
			"daopi2.ogg", "daopi3.ogg", "dazhao.ogg", "dianqiu.ogg",
			"dijiachu.ogg", "fuhuo.ogg", "goumaiqian.ogg", "guaiwuchuxian.ogg",
			"hero_1_attack_1.ogg", "hero_1_attack_2.ogg",
			"hero_1_attack_3.ogg", "hero_1_attack_4.ogg",
			"hero_1_skill_1.ogg", "hero_1_skill_2.ogg", "hero_1_skill_3.ogg",
			"hero_1_skill_4.ogg", "hero_2_attack_1.ogg",
			"hero_2_skill_1.ogg", "hero_2_skill_2.ogg", "hero_2_skill_3.ogg",
			"hero_2_skill_4.ogg", "hero_3_attack_1.ogg",
			"hero_3_attack_2.ogg", "hero_3_attack_3.ogg",
			"hero_3_attack_4.ogg", "hero_3_skill_1.ogg",
			"hero_3_skill_2.ogg", "hero_3_skill_3.ogg", "hero_3_skill_4.ogg",
			"hero_4_attack_1.ogg", "hero_4_attack_4.ogg",
			"hero_4_skill_1.ogg", "hero_4_skill_2.ogg", "hero_4_skill_3.ogg",
			"hero_4_skill_4.ogg", "hero_5_attack_1.ogg",
			"hero_5_attack_4.ogg", "hero_5_skill_1.ogg",
			"hero_5_skill_2.ogg", "hero_5_skill_3.ogg", "hero_5_skill_4.ogg",
			"hit1.ogg", "hit2.ogg", "hit3.ogg", "hit4.ogg", "hit5.ogg",
			"houjiao.ogg", "huiquan.ogg", "huxiao.ogg", "jiguang.ogg",
			"leidian.ogg", "levelup.ogg", "light_lock.ogg",
			"mengbiyousichu.ogg", "qiliu.ogg", "sailuochu.ogg",
			"shengji.ogg", "shengliyin.ogg", "siwang1.ogg", "siwang2.ogg",
			"siwang3.ogg", "win.ogg", "win_star_1.ogg", "win_star_2.ogg",
			"win_star_3.ogg", "xueliangbuzu.ogg", "yinhechu.ogg", "zhuaji.ogg",
			"zhuaji2.ogg", "zhuaji3.ogg", "zhujuesiwang.ogg" };

	/**
	 * Unlike every other list, these names have no extension, so a path built from SPINE_PATH plus
	 * a name is a base name only. SPINE_ constants 0 to 27 follow this order. The moster_01 to
	 * moster_13 block sits at 11 to 23, so monster n is at 10 + n; moster_07 is SPINE_MOSTER_07 =
	 * 17.
	 */
	public static final String[] SPINE_NAME = { "ACTChuChang", "aikesi",
			"baoxiang", "BossChuchang", "buwang", "dijia", "dishi", "fengmian",
			"ginga", "huangfeng", "mebius", "moster_01", "moster_02",
			"moster_03", "moster_04", "moster_05", "moster_06", "moster_07",
			"moster_08", "moster_09", "moster_10", "moster_11", "moster_12",
			"moster_13", "sailuo", "Skill", "tianfu", "wangsha" };

	/**
	 * Stage files are stored as .xml under the tmx directory. "act.xml" sits alone at index 0, and
	 * then each of six acts has seven stages in order. The TMX_ACT_a_s constants below equal (a -
	 * 1) * 7 + s: act 2 stage 1 gives 1 * 7 + 1 = 8, and act 6 stage 7 gives 5 * 7 + 7 = 42, the
	 * last index. A new stage inside an act breaks this formula for every later constant.
	 */
	public static final String[] TMX_NAME = { "act.xml", "act_1_1.xml",
			"act_1_2.xml", "act_1_3.xml", "act_1_4.xml", "act_1_5.xml",
			"act_1_6.xml", "act_1_7.xml", "act_2_1.xml",
			"act_2_2.xml", "act_2_3.xml", "act_2_4.xml", "act_2_5.xml",
			"act_2_6.xml", "act_2_7.xml", "act_3_1.xml", "act_3_2.xml",
			"act_3_3.xml", "act_3_4.xml", "act_3_5.xml", "act_3_6.xml",
			"act_3_7.xml", "act_4_1.xml", "act_4_2.xml",
			"act_4_3.xml", "act_4_4.xml", "act_4_5.xml", "act_4_6.xml",
			"act_4_7.xml", "act_5_1.xml", "act_5_2.xml",
			"act_5_3.xml", "act_5_4.xml", "act_5_5.xml", "act_5_6.xml",
			"act_5_7.xml", "act_6_1.xml", "act_6_2.xml",
			"act_6_3.xml", "act_6_4.xml", "act_6_5.xml", "act_6_6.xml",
			"act_6_7.xml" };

	/**
	 * Holds no names and has no index constants, like SKIN_NAME, so MAPTILES_PATH has no file to
	 * pair with.
	 */
	public static final String[] MAPTILES_NAME = { };

	/**
	 * Names keep their mixed case, as in "ui_battle_Appear.px" and "UI_juese_jiesuo.px", while the
	 * constants are all upper case. The string here must match the stored file exactly wherever
	 * file lookup is case-sensitive, so don't normalise it to match the constant name.
	 */
	public static final String[] DATAPARTICAL_NAME = { "game_biansheng.px",
			"game_chuchang.px", "game_shengli_line.px", "ginga_skill4.px",
			"mon_hurt1.px", "mon_hurt2.px", "mon_hurt3.px",
			"mon_skill_a23.px", "mon_skill_a3.px", "mon_skill_a3a.px",
			"mon_skill_a5.px", "mon_skill_a7.px", "role_hurt1.px",
			"role_hurt2.px", "ui_battle_Appear.px", "ui_battle_bisha.px",
			"ui_battle_bishaman.px", "ui_battle_fire.px", "ui_battle_go.px",
			"ui_battle_Hpflash.px", "ui_effect_btn1.px", "ui_effect_btn10.px",
			"ui_effect_btn1a.px", "ui_effect_btn1b.px", "ui_effect_btn1c.px",
			"ui_effect_btn4.px", "ui_effect_btn6.px", "ui_effect_btn7.px",
			"ui_effect_btn7a.px", "ui_effect_btn8.px", "ui_effect_btn8a.px",
			"ui_effect_btn9.px", "ui_effect_icon1.px", "ui_effect_icon2.px",
			"ui_effect_light.px", "ui_effect_star.px", "ui_effect_upLV.px",
			"UI_juese_jiesuo.px", "ui_teach_finger.px" };

	/**
	 * The list mixes .xml configuration files with .data files, and the DATABASE_ constants below
	 * follow this order, 0 to 10. For example, DATABASE_SKILL_HURT = 7 selects "skill_hurt.data"
	 * and DATABASE_AICONFIG = 0 selects "AIConfig.xml". An added file must be given its constant
	 * at the matching position.
	 */
	public static final String[] DATABASE_NAME = { "AIConfig.xml",
			"alien_value.data", "lock_extra.data", "lock_wuling.data",
			"monster_value.data", "rank_result.data", "ShakeConfig.xml",
			"skill_hurt.data", "StatusConfig.xml", "StoryConfig.xml",
			"TaskConfig.xml" };

	/**
	 * Has a single entry, so DATATXT_TMXDIR = 0 is the only valid index.
	 */
	public static final String[] DATATXT_NAME = { "tmxdir.txt" };

	/**
	 * The first five entries are lock0 to lock4 at 0 to 4, and map0 to map5 follow at 5 to 10. A
	 * lock file's index therefore equals its digit, while a map file's index is its digit plus 5.
	 * A new lock file would shift all the map constants.
	 */
	public static final String[] DATAUI_NAME = { "lock0.json", "lock1.json",
			"lock2.json", "lock3.json", "lock4.json", "map0.json",
			"map1.json", "map2.json", "map3.json", "map4.json", "map5.json" };

	/**
	 * Four plain-text files, indexed by the YHXY_ constants 0 to 3 in the same order.
	 */
	public static final String[] YHXY_NAME = { "etysbhsm.txt", "yhxy.txt",
			"yszc.txt", "yyqxsm.txt" };

	/**
	 * Each prefix is a relative directory ending in "/", so it can be joined straight to a name:
	 * MUSIC_PATH + MUSIC_NAME[MUSIC_BGM_UI] gives "music/bgm_UI.mp3". No root directory is fixed
	 * here, only the part below it.
	 */
	public static final String MUSIC_PATH = "music/";
	/**
	 * Both halves of a font pair resolve into this one directory: FONT_INFO gives "font/info.fnt"
	 * and FONT_INFO_0 gives "font/info_0.png".
	 */
	public static final String FONT_PATH = "font/";
	/**
	 * Paired with the empty SKIN_NAME, so no path can be built from it through an index.
	 */
	public static final String SKIN_PATH = "skin/";
	/**
	 * Sound effects and music have separate lists and directories, and every index set here is a
	 * plain int. SOUND_FUHUO = 14 and MUSIC_ values 0 to 7 overlap numerically with other lists,
	 * so the compiler cannot catch an index used with the wrong array or prefix.
	 */
	public static final String SOUND_PATH = "sound/";
	/**
	 * Spine names carry no extension, so SPINE_PATH + SPINE_NAME[SPINE_DIJIA] gives "spine/dijia"
	 * with no suffix.
	 */
	public static final String SPINE_PATH = "spine/";
	/**
	 * Combined with TMX_NAME this gives paths such as "tmx/act_3_5.xml" for TMX_ACT_3_5 = 19, i.e.
	 * (3 - 1) * 7 + 5.
	 */
	public static final String TMX_PATH = "tmx/";
	public static final String MAPTILES_PATH = "maptiles/";
	/**
	 * The directory name is spelled "dataPartical" and must match the folder as stored; for
	 * example, DATAPARTICAL_UI_BATTLE_GO resolves to "dataPartical/ui_battle_go.px".
	 */
	public static final String DATAPARTICAL_PATH = "dataPartical/";
	/**
	 * Mixed-case names keep their case when joined: DATABASE_AICONFIG resolves to
	 * "database/AIConfig.xml".
	 */
	public static final String DATABASE_PATH = "database/";
	public static final String DATATXT_PATH = "dataTxt/";
	/**
	 * Joined with DATAUI_NAME, giving paths such as "dataUI/map3.json" for DATAUI_MAP3.
	 */
	public static final String DATAUI_PATH = "dataUI/";
	public static final String YHXY_PATH = "yhxy/";

	/**
	 * Row indices into packNameStr in the same order, 0 to 11. PACK_SHOP = 9 selects
	 * {"543","562","shop"}, that is, images 543 to 561 (shangchen001 to shangchen019). A new pack
	 * row must be added here at the same position.
	 */
	public static final int PACK_ACTIVITY = 0, PACK_CANREN = 1, PACK_GUOGUAN = 2, PACK_IMAGEAPARTICLE = 3,
			PACK_IMAGEPARTICLE = 4, PACK_LOAD = 5, PACK_MAINUI = 6, PACK_PLAYUI = 7, PACK_PUBLIC = 8, PACK_SHOP = 9,
			PACK_TIAO = 10, PACK_TIAO2 = 11;

	/**
	 * Each IMG_ constant is the position of its file in imageNameStr, numbered consecutively from
	 * 0. IMG_LEN = 637 is one past the last image, IMG_ZHANSHEN = 636, and equals the end bound of
	 * the tiao2 row, so 0 up to IMG_LEN bounds a loop over every image index. The blocks follow
	 * the pack boundaries: IMG_CLOSE = 482 opens the public row and IMG_SHANGCHEN001 = 543 opens
	 * the shop row.
	 */
	public static final int IMG_200AD = 0, IMG_50AD = 1, IMG_BACK = 2, IMG_BG = 3, IMG_BG1_0 = 4, IMG_BG1_1 = 5,
			IMG_BG1_3 = 6, IMG_BG1_4 = 7, IMG_BG2_1 = 8, IMG_BG2_3 = 9, IMG_BG2_4 = 10, IMG_BG3_1 = 11, IMG_BG3_2 = 12,
			IMG_BG3_3 = 13, IMG_BG3_4 = 14, IMG_FENGMIAN = 15, IMG_GAMESKILLAD = 16, IMG_GG100 = 17, IMG_GG100AD = 18,
			IMG_GGBUTTON_0 = 19, IMG_GGBUTTON_1 = 20, IMG_GGBUTTON_2 = 21, IMG_GGBUTTON_3 = 22, IMG_GGBUTTON_3A = 23,
			IMG_GGBUTTON_4 = 24, IMG_GGBUTTON_4A = 25, IMG_GGBUTTON_5 = 26, IMG_GGBUTTON_5A = 27, IMG_GGBUTTON_6 = 28,
			IMG_GGBUTTON_6A = 29, IMG_GGDOUBLE = 30, IMG_GGFREE = 31, IMG_GGFREEGOLD = 32, IMG_GGFUHUO = 33,
			IMG_GGMEIRILIBAO = 34, IMG_GGMIANFEILIBAO = 35, IMG_GGONCE = 36, IMG_GGSHANGCHEN001 = 37,
			IMG_GGSHANGCHEN019 = 38, IMG_GG_DLQ = 39, IMG_GG_SLQ = 40, IMG_GG_TILPS = 41, IMG_GG_TILPS1 = 42,
			IMG_GG_TILPS2 = 43, IMG_GG_TILPS3 = 44, IMG_HUOHUATA006AD = 45, IMG_JIANGLI009AD = 46,
			IMG_JIANGLI009D = 47, IMG_JIAZAI05 = 48, IMG_JINENG004AD = 49, IMG_JINGYAN008AD = 50,
			IMG_LOGO = 51, IMG_PRICE29 = 52,
			IMG_QUAN = 53, IMG_QUANBU = 54, IMG_RANKBG = 55, IMG_TOUCH_SCREEN = 56, IMG_YINSI = 57,
			IMG_ZHANDOU073AD = 58, IMG_ZHUAOHUANAD = 59, IMG_CHOUJIANG01 = 60, IMG_CHOUJIANG02 = 61,
			IMG_CHOUJIANG03 = 62, IMG_CHOUJIANG04 = 63, IMG_CHOUJIANG05 = 64, IMG_CHOUJIANG06 = 65,
			IMG_GONGGAO003 = 66, IMG_GONGGAO004 = 67, IMG_GONGGAO005 = 68, IMG_GONGGAONEIRONG001 = 69,
			IMG_GONGGAONEIRONG002 = 70, IMG_HAND = 71, IMG_JIZI001 = 72, IMG_JIZI002 = 73, IMG_JIZI003 = 74,
			IMG_JIZI004 = 75, IMG_JIZI005 = 76, IMG_JIZI006 = 77, IMG_JIZI007 = 78, IMG_JIZI008 = 79,
			IMG_JIZI009 = 80, IMG_JIZI010 = 81, IMG_LEIJICHONGZHI = 82, IMG_MI1 = 83, IMG_MI10 = 84, IMG_MI11 = 85,
			IMG_MI2 = 86, IMG_MI4 = 87, IMG_MI5 = 88, IMG_MI6 = 89, IMG_MI7 = 90, IMG_MI8 = 91,
			IMG_MI9 = 92, IMG_MIBUTTON = 93, IMG_CANREN01 = 94, IMG_CANREN02 = 95, IMG_CANREN03 = 96,
			IMG_GUOGUAN001 = 97, IMG_GUOGUAN002 = 98, IMG_GUOGUAN003 = 99, IMG_GUOGUAN004 = 100,
			IMG_GUOGUAN005 = 101, IMG_GUOGUAN006 = 102, IMG_GUOGUAN007 = 103, IMG_GUOGUAN008 = 104,
			IMG_GUOGUAN009 = 105, IMG_GUOGUAN010 = 106, IMG_GUOGUAN011 = 107, IMG_QBLQ = 108, IMG_TIAO214 = 109,
			IMG_TIAO221 = 110, IMG_TIAO228 = 111, IMG_005 = 112, IMG_010 = 113, IMG_014 = 114,
			IMG_016DJ = 115, IMG_025 = 116, IMG_1003A = 117, IMG_210 = 118, IMG_BOSS_DEATHA = 119,
			IMG_JSCCA2 = 120, IMG_JSCCA3 = 121, IMG_JUMPFOG01B = 122, IMG_LV20A = 123, IMG_POINTY01A = 124,
			IMG_UI_A208 = 125, IMG_UI_A29 = 126, IMG_UI_GUANKASHENGLI03 = 127, IMG_UI_HUOHUATADJ = 128,
			IMG_UI_JINBI01 = 129, IMG_UI_JINBI02 = 130, IMG_UI_JINBI03 = 131, IMG_UI_JINBI04 = 132,
			IMG_UI_LIGHT_PURPLE = 133, IMG_UI_LS020 = 134, IMG_UI_MAPFK = 135, IMG_UI_PAOKU013 = 136,
			IMG_UI_ZUANSHI01 = 137, IMG_UI_ZUANSHI02 = 138, IMG_UI_ZUANSHI03 = 139, IMG_UI_ZUANSHI04 = 140,
			IMG_UIWSPARTICLE37_Y = 141, IMG_YJ20 = 142, IMG_BS01 = 143, IMG_BS02 = 144,
			IMG_BTN1A = 145, IMG_BTN1B = 146, IMG_BTN4 = 147, IMG_BTN6A = 148, IMG_BTN9 = 149,
			IMG_CLONE01 = 150, IMG_GAME_SHENGLI = 151, IMG_GLOW01 = 152, IMG_HUOHUATA012B = 153,
			IMG_HUOHUATA013B = 154, IMG_LIGHT_YELLOW02 = 155, IMG_LIGHT_YELLOW03 = 156, IMG_LS016 = 157,
			IMG_LS020 = 158, IMG_RING = 159, IMG_SAOGUANG01 = 160, IMG_SDDILIE = 161, IMG_SMOKEN01A = 162,
			IMG_STAR = 163, IMG_STAR25 = 164, IMG_UI_DADITU_SMOKE01 = 165, IMG_UI_XUANGUAN_JIHUO_BOSS2 = 166,
			IMG_VIPBOSSHUOQIU = 167, IMG_XIANGOM02 = 168, IMG_YXZ_KONGZHONGZHIYUAN_GUANGSHU = 169, IMG_033 = 170,
			IMG_1003B = 171, IMG_BS014 = 172, IMG_BSCLONE01 = 173, IMG_BSCLONE02 = 174, IMG_HPREDFRAME01 = 175,
			IMG_LJF01 = 176, IMG_LJF02 = 177, IMG_LJF03 = 178, IMG_POINTY01 = 179, IMG_UI_TEACH_TIPS01 = 180,
			IMG_BOOMP = 181, IMG_GAME_DAJI01 = 182, IMG_GAME_DAJI02 = 183, IMG_GAME_DAJI03 = 184,
			IMG_GAME_DAJI04 = 185, IMG_HIT14 = 186, IMG_HIT15 = 187, IMG_HIT16 = 188,
			IMG_HIT18C = 189, IMG_HIT20 = 190, IMG_HIT20A = 191, IMG_HIT21 = 192,
			IMG_MONAPPEAR01 = 193, IMG_MONAPPEAR02 = 194, IMG_MONAPPEAR03 = 195, IMG_MONAPPEAR04 = 196,
			IMG_MONAPPEAR05 = 197, IMG_MONSTERGX01 = 198, IMG_MONSTERGX02 = 199, IMG_MONSTERGX03 = 200,
			IMG_MONSTERGX04 = 201, IMG_MOVE01 = 202, IMG_STARLIGHT = 203, IMG_TEACH01 = 204,
			IMG_JIAZAI01 = 205, IMG_JIAZAI02 = 206, IMG_JIAZAI03 = 207, IMG_JIAZAI04 = 208,
			IMG_CHONGZHI = 209, IMG_CHUANGGUAN001 = 210, IMG_CHUANGGUAN002 = 211,
			IMG_CHUANGGUAN003 = 212, IMG_CHUANGGUAN004 = 213, IMG_CHUANGGUAN005 = 214,IMG_CHUANGGUAN006 = 215,
			IMG_CHUANGGUAN007 = 216, IMG_CHUANGGUAN008 = 217, IMG_CHUANGGUAN009 = 218,IMG_CHUANGGUAN010 = 219,
			IMG_CHUANGGUAN011 = 220, IMG_CHUANGGUAN012 = 221, IMG_CHUANGGUAN013 = 222,IMG_CHUANGGUAN014 = 223,
			IMG_CHUANGGUAN015 = 224, IMG_CHUANGGUAN016 = 225, IMG_CHUANGGUAN017 = 226,IMG_CHUANGGUAN018 = 227,
			IMG_CHUANGGUAN019 = 228, IMG_CHUANGGUAN020 = 229, IMG_CHUANGGUAN021 = 230,IMG_CHUANGGUAN022 = 231,
			IMG_CHUANGGUAN023 = 232, IMG_CHUANGGUAN024 = 233, IMG_CHUANGGUAN025 = 234,IMG_CHUANGGUAN026 = 235,
			IMG_CHUANGGUAN027 = 236, IMG_CHUANGGUAN028 = 237, IMG_CHUANGGUAN029 = 238,IMG_CHUANGGUAN030 = 239,
			IMG_CHUANGGUAN031 = 240, IMG_CHUANGGUAN032 = 241,IMG_DUIHUANMA = 242, IMG_GONGGAO = 243, IMG_HENGTIAO = 244,
			IMG_HUOHUATA001 = 245, IMG_HUOHUATA002 = 246, IMG_HUOHUATA003 = 247, IMG_HUOHUATA004 = 248,
			IMG_HUOHUATA005 = 249, IMG_HUOHUATA006 = 250, IMG_HUOHUATA007 = 251, IMG_HUOHUATA008 = 252,
			IMG_HUOHUATA009 = 253, IMG_HUOHUATA010 = 254, IMG_HUOHUATA011 = 255, IMG_HUOHUATA012 = 256,
			IMG_HUOHUATA013 = 257, IMG_HUOHUATA014 = 258, IMG_HUOHUATA015 = 259, IMG_HUOHUATA016 = 260,
			IMG_HUOHUATA017 = 261, IMG_HUOHUATA019 = 262, IMG_HUOHUATA020 = 263, IMG_HUOHUATA021 = 264,
			IMG_HUOHUATA022 = 265, IMG_HUOHUATA023 = 266, IMG_HUOHUATA024 = 267, IMG_HUOHUATA025 = 268,
			IMG_HUOHUATA026 = 269, IMG_HUOHUATA027 = 270, IMG_HUOHUATA028 = 271, IMG_HUOHUATA029 = 272,
			IMG_HUOHUATA030 = 273, IMG_JIANGLI001 = 274, IMG_JIANGLI002 = 275, IMG_JIANGLI003 = 276,
			IMG_JIANGLI004 = 277, IMG_JIANGLI005 = 278, IMG_JIANGLI006 = 279, IMG_JIANGLI007 = 280,
			IMG_JIANGLI008 = 281, IMG_JIANGLI009 = 282, IMG_JIANGLI010 = 283, IMG_JIANGLI011 = 284,
			IMG_JINENG001 = 285, IMG_JINENG002 = 286, IMG_JINENG003 = 287, IMG_JINENG004 = 288,
			IMG_JINENG005 = 289, IMG_JINENG006 = 290, IMG_JINENG007 = 291, IMG_JINGYAN001 = 292,
			IMG_JINGYAN002 = 293, IMG_JINGYAN003 = 294, IMG_JINGYAN004 = 295, IMG_JINGYAN005 = 296,
			IMG_JINGYAN006 = 297, IMG_JINGYAN007 = 298, IMG_JINGYAN008 = 299, IMG_JINGYAN009 = 300,
			IMG_JINGYAN010 = 301, IMG_JINGYAN011 = 302,IMG_JINGYINGTUBIAO = 303, IMG_JIZI = 304, IMG_KEFU001 = 305,
			IMG_KEFU002 = 306, IMG_KEFU003 = 307, IMG_KEFU004 = 308, IMG_MIANFEICHOUJIANG = 309,
			IMG_RUMENTUBIAO = 310, IMG_SHENGJI008 = 311, IMG_SHENGJI009 = 312, IMG_SHENGJI010 = 313,
			IMG_SHENGJI011 = 314, IMG_SHENGJI012 = 315, IMG_SHENGJI013 = 316, IMG_SHENGJI014 = 317,
			IMG_SHENGJI015 = 318, IMG_SHENGJI016 = 319, IMG_SHENGJI017 = 320, IMG_SHENGJI018 = 321,
			IMG_SHENGJI019 = 322, IMG_SHENGJI020 = 323, IMG_SHENGJI021 = 324, IMG_SHENGJI022 = 325,
			IMG_SHENGJI023 = 326, IMG_SHENGJI024 = 327, IMG_SHENGJI025 = 328, IMG_SHENGJI026 = 329,
			IMG_SHENGJI027 = 330, IMG_SHENGJI033 = 331, IMG_SHEZHI013 = 332, IMG_SHEZHI014 = 333,
			IMG_XIAOSANJIAO = 334, IMG_ZHANSHENTUBIAO = 335, IMG_ZHU001 = 336, IMG_ZHU002 = 337,
			IMG_ZHU003 = 338, IMG_ZHU004 = 339, IMG_ZHU006 = 340, IMG_ZHU007 = 341, IMG_ZHU008 = 342,
			IMG_ZHU009 = 343, IMG_ZHU010 = 344, IMG_ZHU011 = 345, IMG_ZHU012 = 346, IMG_ZHU013 = 347,
			IMG_ZHU014 = 348, IMG_ZHU015 = 349, IMG_ZHU016 = 350, IMG_ZHU017 = 351, IMG_ZHU018 = 352,
			IMG_ZHU019 = 353, IMG_ZHU020 = 354, IMG_ZHU021 = 355, IMG_ZHU022 = 356, IMG_ZHU023 = 357,
			IMG_ZHU024 = 358, IMG_ZHU025 = 359, IMG_ZHU026 = 360, IMG_ZHU027 = 361, IMG_ZHU028 = 362,
			IMG_ZHU029 = 363, IMG_ZHU030 = 364, IMG_ZHU031 = 365, IMG_ZHU032 = 366, IMG_ZHU033 = 367,
			IMG_ZHU034 = 368, IMG_ZHU035 = 369, IMG_ZHU036 = 370, IMG_ZHU037 = 371, IMG_ZHU038 = 372,
			IMG_ZHU039 = 373, IMG_ZHU040 = 374, IMG_ZHU041 = 375, IMG_ZHU042 = 376, IMG_ACTIVITY001 = 377,
			IMG_ACTIVITY002 = 378, IMG_ACTIVITY003 = 379, IMG_ACTIVITY004 = 380, IMG_BOSSNAME01 = 381,
			IMG_BOSSNAME02 = 382, IMG_BOSSNAME03 = 383, IMG_BOSSNAME04 = 384, IMG_BOSSNAME05 = 385,
			IMG_BOSSNAME06 = 386, IMG_BOSSNAME07 = 387, IMG_BOSSNAME08 = 388, IMG_BOSSNAME09 = 389,
			IMG_NUMBER_BAOJI = 390, IMG_NUMBER_BOSS = 391, IMG_NUMBER_EXP = 392, IMG_NUMBER_EXP01 = 393,
			IMG_NUMBER_SHANGHAI = 394, IMG_NUMBER_SHANGHAI01 = 395, IMG_SHADOW = 396, IMG_SJ1 = 397,
			IMG_SJ2 = 398, IMG_TONGJI001 = 399, IMG_TONGJI002 = 400, IMG_TONGJI003 = 401,
			IMG_TONGJI004 = 402, IMG_TONGJI007 = 403, IMG_TONGJI008 = 404, IMG_TONGJI009 = 405,
			IMG_TONGJI011 = 406, IMG_TONGJI015 = 407, IMG_TONGJI016 = 408, IMG_TONGJI017 = 409,
			IMG_TONGJI018 = 410, IMG_TONGJI019 = 411, IMG_TONGJI020 = 412, IMG_TONGJI021 = 413,
			IMG_TONGJI022 = 414, IMG_TONGJI023 = 415, IMG_ZHANDOU001 = 416, IMG_ZHANDOU002 = 417,
			IMG_ZHANDOU003 = 418, IMG_ZHANDOU005 = 419, IMG_ZHANDOU006 = 420, IMG_ZHANDOU007 = 421,
			IMG_ZHANDOU008 = 422, IMG_ZHANDOU009 = 423, IMG_ZHANDOU010 = 424, IMG_ZHANDOU011 = 425,
			IMG_ZHANDOU017 = 426, IMG_ZHANDOU018 = 427, IMG_ZHANDOU019 = 428, IMG_ZHANDOU020 = 429,
			IMG_ZHANDOU021 = 430, IMG_ZHANDOU022 = 431, IMG_ZHANDOU023 = 432, IMG_ZHANDOU024 = 433,
			IMG_ZHANDOU025 = 434, IMG_ZHANDOU036 = 435, IMG_ZHANDOU037 = 436, IMG_ZHANDOU038 = 437,
			IMG_ZHANDOU039 = 438, IMG_ZHANDOU040 = 439, IMG_ZHANDOU041 = 440, IMG_ZHANDOU042 = 441,
			IMG_ZHANDOU043 = 442, IMG_ZHANDOU044 = 443, IMG_ZHANDOU045 = 444, IMG_ZHANDOU046 = 445,
			IMG_ZHANDOU047 = 446, IMG_ZHANDOU048 = 447, IMG_ZHANDOU049 = 448, IMG_ZHANDOU050 = 449,
			IMG_ZHANDOU051 = 450, IMG_ZHANDOU052 = 451, IMG_ZHANDOU053 = 452, IMG_ZHANDOU054 = 453,
			IMG_ZHANDOU055 = 454, IMG_ZHANDOU056 = 455, IMG_ZHANDOU057 = 456, IMG_ZHANDOU058 = 457,
			IMG_ZHANDOU059 = 458, IMG_ZHANDOU060 = 459, IMG_ZHANDOU061 = 460, IMG_ZHANDOU062 = 461,
			IMG_ZHANDOU063 = 462, IMG_ZHANDOU064 = 463, IMG_ZHANDOU065 = 464, IMG_ZHANDOU066 = 465,
			IMG_ZHANDOU067 = 466, IMG_ZHANDOU068 = 467, IMG_ZHANDOU069 = 468, IMG_ZHANDOU070 = 469,
			IMG_ZHANDOU071 = 470, IMG_ZHANDOU072 = 471, IMG_ZHANDOU073 = 472, IMG_ZHANDOU074 = 473,
			IMG_ZHANDOU075 = 474, IMG_ZHANDOU076 = 475, IMG_ZHANDOU077 = 476, IMG_ZHANDOU089 = 477,
			IMG_ZHANDOU090 = 478, IMG_ZHANDOU091 = 479, IMG_ZHANDOU092 = 480, IMG_ZHANDOU093 = 481,
			IMG_CLOSE = 482,IMG_NINE_FRAME = 483,
			IMG_NINE_INNER = 484, IMG_SHENGJITISHI001 = 485, IMG_SHENGJITISHI002 = 486, IMG_SHENGJITISHI003 = 487,
			IMG_SHENGJITISHI004 = 488, IMG_SHEZHI001 = 489, IMG_SHEZHI002 = 490, IMG_SHEZHI003 = 491,
			IMG_SHEZHI004 = 492, IMG_SHEZHI005 = 493, IMG_SHEZHI006 = 494, IMG_SHEZHI007 = 495, IMG_SHEZHI008 = 496,
			IMG_SHEZHI009 = 497, IMG_SHEZHI010 = 498, IMG_SHEZHI011 = 499, IMG_SHEZHI012 = 500,
			IMG_TIP01 = 501, IMG_TIP02 = 502, IMG_TIP03 = 503,
			IMG_TIP04 = 504, IMG_TIP05 = 505, IMG_TIP06 = 506, IMG_TIP07 = 507, IMG_TONGJI010 = 508,
			IMG_TONGJI012 = 509, IMG_TONGJI013 = 510,
			IMG_ZHANDOU012 = 511, IMG_ZHANDOU013 = 512, IMG_ZHANDOU014 = 513, IMG_ZHANDOU015 = 514,
			IMG_ZHANDOU016 = 515, IMG_ZHANDOU026 = 516, IMG_ZHANDOU027 = 517, IMG_ZHANDOU028 = 518,
			IMG_ZHANDOU029 = 519, IMG_ZHANDOU030 = 520, IMG_ZHANDOU031 = 521, IMG_ZHANDOU032 = 522,
			IMG_ZHANDOU033 = 523, IMG_ZHANDOU034 = 524, IMG_ZHANDOU035 = 525, IMG_ZHANDOU078 = 526,
			IMG_ZHANDOU079 = 527, IMG_ZHANDOU080 = 528, IMG_ZHANDOU081 = 529, IMG_ZHANDOU082 = 530,
			IMG_ZHANDOU084 = 531, IMG_ZHANDOU085 = 532, IMG_ZHANDOU086 = 533, IMG_ZHANDOU087 = 534,
			IMG_ZHANDOU088 = 535, IMG_ZHANDOU094 = 536, IMG_ZHANDOU095 = 537, IMG_ZHANDOU096 = 538,
			IMG_ZHANDOU097 = 539, IMG_ZHANDOU098 = 540, IMG_ZHANDOU099 = 541, IMG_ZHANDOU100 = 542,
			IMG_SHANGCHEN001 = 543, IMG_SHANGCHEN002 = 544,
			IMG_SHANGCHEN003 = 545, IMG_SHANGCHEN004 = 546, IMG_SHANGCHEN005 = 547, IMG_SHANGCHEN006 = 548,
			IMG_SHANGCHEN007 = 549, IMG_SHANGCHEN008 = 550, IMG_SHANGCHEN009 = 551, IMG_SHANGCHEN010 = 552,
			IMG_SHANGCHEN011 = 553, IMG_SHANGCHEN012 = 554, IMG_SHANGCHEN013 = 555, IMG_SHANGCHEN014 = 556,
			IMG_SHANGCHEN015 = 557, IMG_SHANGCHEN016 = 558, IMG_SHANGCHEN017 = 559, IMG_SHANGCHEN018 = 560,
			IMG_SHANGCHEN019 = 561, 	
			
			IMG_0014 = 562, IMG_001YUAN = 563, IMG_01 = 564,
			IMG_02 = 565, IMG_021 = 566, IMG_028 = 567, IMG_03 = 568, IMG_04 = 569,
			IMG_05 = 570, IMG_06 = 571, IMG_07 = 572, IMG_1 = 573, IMG_10YUAN = 574,
			IMG_14 = 575, IMG_14YUAN = 576, IMG_1JIAO = 577, IMG_2 = 578, IMG_20YUAN = 579,
			IMG_21 = 580, IMG_21YUAN = 581, IMG_28 = 582, IMG_28YUAN = 583, IMG_29YUAN = 584,
			IMG_3 = 585, IMG_3YUAN = 586, IMG_3YUANGM = 587, IMG_3YUANLQ = 588, IMG_4 = 589,
			IMG_5 = 590, IMG_6 = 591, IMG_7 = 592,
			
			IMG_CHA = 593, IMG_CHAORENLIBAO = 594, IMG_CHONGCULIBAO = 595,
			IMG_CLOSE1 = 596, IMG_CLOSE2 = 597, IMG_FUHUO = 598, IMG_GOU = 599,IMG_GOUMAI1 = 600, IMG_GOUMAI2 = 601,
			IMG_GUOGUANJIANGLI = 602, IMG_JINBI = 603, IMG_JINBIBAOXIANG = 604, IMG_JINXU001 = 605, IMG_JINXU03 = 606,
			IMG_JINXU10 = 607, IMG_JINXU1JIAO = 608, IMG_JINXU20 = 609, IMG_JINXU29 = 610, IMG_JINXU3 = 611,IMG_JINYANSHU = 612,
			IMG_LIJIFUHUO1 = 613, IMG_LIJIFUHUO2 = 614, IMG_LIJIGOUMAI1 = 615, IMG_LIJIGOUMAI2 = 616, IMG_LIJILINGQU1 = 617,
			IMG_LINQU2 = 618, IMG_NUM1 = 619, IMG_QUXIAO1 = 620, IMG_QUXIAO2 = 621, IMG_SHUIJIN = 622, IMG_TIYANDIJIA = 623,
			IMG_XIANSHIBAOXIANG = 624, IMG_XIANSHIBAOXIANG20 = 625, IMG_XINSHOU = 626, IMG_YUANDANLIBAO = 627,
			IMG_YUZHOUSHUIJING = 628, IMG_ZHANCHANGBAOXIANG = 629, IMG_ZHAOHUANX = 630, IMG_ZHAOHUANDIJIA = 631,
			IMG_ZHAOHUANMENGBIYOUSI = 632, IMG_ZUANSHIBAOXIANG = 633, IMG_JINGYING = 634, IMG_RUMEN = 635, IMG_ZHANSHEN = 636, IMG_LEN = 637;
		
	/*------------------音乐--------------------------------*/
	public static final int MUSIC_BGM_BOSS = 0, MUSIC_BGM_CUT = 1, MUSIC_BGM_UI = 2, MUSIC_BGM_ZHANDOU1 = 3,
			MUSIC_BGM_ZHANDOU2 = 4, MUSIC_BGM_ZHANDOU3 = 5, MUSIC_KAIJI = 6, MUSIC_LOSE = 7;

	/**
	 * An even index here selects a .fnt descriptor and the next odd index its page image, so
	 * FONT_FONT1 + 1 == FONT_FONT1_0 and FONT_INFO + 1 == FONT_INFO_0.
	 */
	public static final int FONT_FONT1 = 0, FONT_FONT1_0 = 1, FONT_INFO = 2, FONT_INFO_0 = 3;
	//骨骼
	public static final int SPINE_ACTCHUCHANG=0, SPINE_AIKESI = 1, SPINE_BAOXIANG=2, SPINE_BOSSCHUCHANG=3, SPINE_BUWANG=4,
			SPINE_DIJIA=5, SPINE_DISHI=6, SPINE_FENGMIAN=7, SPINE_GINGA=8, SPINE_HUANGFENG=9, SPINE_MEBIUS=10, SPINE_MOSTER_01 = 11,
			SPINE_MOSTER_02=12, SPINE_MOSTER_03=13, SPINE_MOSTER_04=14, SPINE_MOSTER_05=15, SPINE_MOSTER_06=16, SPINE_MOSTER_07=17,
			SPINE_MOSTER_08 = 18, SPINE_MOSTER_09 = 19, SPINE_MOSTER_10 = 20, SPINE_MOSTER_11 = 21, SPINE_MOSTER_12 = 22, SPINE_MOSTER_13 = 23,
			SPINE_SAILUO = 24, SPINE_SKILL = 25, SPINE_TIANFU = 26, SPINE_WANGSHA = 27;
	//tmx地图
	public static final int TMX_ACT = 0, TMX_ACT_1_1 = 1, TMX_ACT_1_2 = 2, TMX_ACT_1_3 = 3, TMX_ACT_1_4 = 4,
			TMX_ACT_1_5 = 5, TMX_ACT_1_6 = 6, TMX_ACT_1_7 = 7, TMX_ACT_2_1 = 8, TMX_ACT_2_2 = 9, TMX_ACT_2_3 = 10,
			TMX_ACT_2_4 = 11, TMX_ACT_2_5 = 12, TMX_ACT_2_6 = 13, TMX_ACT_2_7 = 14, TMX_ACT_3_1 = 15, TMX_ACT_3_2 = 16,
			TMX_ACT_3_3 = 17, TMX_ACT_3_4 = 18, TMX_ACT_3_5 = 19, TMX_ACT_3_6 = 20, TMX_ACT_3_7 = 21, TMX_ACT_4_1 = 22,
			TMX_ACT_4_2 = 23, TMX_ACT_4_3 = 24, TMX_ACT_4_4 = 25, TMX_ACT_4_5 = 26, TMX_ACT_4_6 = 27, TMX_ACT_4_7 = 28,
			TMX_ACT_5_1 = 29, TMX_ACT_5_2 = 30, TMX_ACT_5_3 = 31, TMX_ACT_5_4 = 32, TMX_ACT_5_5 = 33, TMX_ACT_5_6 = 34,
			TMX_ACT_5_7 = 35, TMX_ACT_6_1 = 36, TMX_ACT_6_2 = 37, TMX_ACT_6_3 = 38, TMX_ACT_6_4 = 39, TMX_ACT_6_5 = 40,
			TMX_ACT_6_6 = 41, TMX_ACT_6_7 = 42;

	/**
	 * Selects "tmxdir.txt", which resolves to "dataTxt/tmxdir.txt" with DATATXT_PATH.
	 */
	public static final int DATATXT_TMXDIR = 0;
	/**
	 * Indices into YHXY_NAME, such as YHXY_YSZC = 2 for "yyszc.txt"-style lookups: YHXY_PATH +
	 * YHXY_NAME[YHXY_YSZC] gives "yhxy/yszc.txt".
	 */
	public static final int YHXY_ETYSBHSM = 0, YHXY_YHXY = 1, YHXY_YSZC = 2, YHXY_YYQXSM = 3;
	//data:
	public static final int DATABASE_AICONFIG = 0, DATABASE_ALIEN_VALUE = 1, DATABASE_LOCK_EXTRA = 2,
			DATABASE_LOCK_WULING = 3, DATABASE_MONSTER_VALUE = 4, DATABASE_RANK_RESULT = 5, DATABASE_SHAKECONFIG = 6,
			DATABASE_SKILL_HURT = 7, DATABASE_STATUSCONFIG = 8, DATABASE_STORYCONFIG = 9, DATABASE_TASKCONFIG = 10;

	/**
	 * Indices into DATAPARTICAL_NAME in the same order. For example, DATAPARTICAL_UI_BATTLE_GO =
	 * 18 selects "ui_battle_go.px", and DATAPARTICAL_UI_TEACH_FINGER = 38 is the last entry. The
	 * constant names drop the original case of the file names.
	 */
	public static final int DATAPARTICAL_GAME_BIANSHENG = 0, DATAPARTICAL_GAME_CHUCHANG = 1,
			DATAPARTICAL_GAME_SHENGLI_LINE = 2, DATAPARTICAL_GINGA_SKILL4 = 3, DATAPARTICAL_MON_HURT1 = 4,
			DATAPARTICAL_MON_HURT2 = 5, DATAPARTICAL_MON_HURT3 = 6, DATAPARTICAL_MON_SKILL_A23 = 7,
			DATAPARTICAL_MON_SKILL_A3 = 8, DATAPARTICAL_MON_SKILL_A3A = 9,
			DATAPARTICAL_MON_SKILL_A5 = 10, DATAPARTICAL_MON_SKILL_A7 = 11, DATAPARTICAL_ROLE_HURT1 = 12,
			DATAPARTICAL_ROLE_HURT2 = 13, DATAPARTICAL_UI_BATTLE_APPEAR = 14, DATAPARTICAL_UI_BATTLE_BISHA = 15,
			DATAPARTICAL_UI_BATTLE_BISHAMAN = 16, DATAPARTICAL_UI_BATTLE_FIRE = 17, DATAPARTICAL_UI_BATTLE_GO = 18,
			DATAPARTICAL_UI_BATTLE_HPFLASH = 19, DATAPARTICAL_UI_EFFECT_BTN1 = 20,
			DATAPARTICAL_UI_EFFECT_BTN10 = 21, DATAPARTICAL_UI_EFFECT_BTN1A = 22,DATAPARTICAL_UI_EFFECT_BTN1B = 23,
			DATAPARTICAL_UI_EFFECT_BTN1C = 24, DATAPARTICAL_UI_EFFECT_BTN4 = 25,DATAPARTICAL_UI_EFFECT_BTN6 = 26,
			DATAPARTICAL_UI_EFFECT_BTN7 = 27, DATAPARTICAL_UI_EFFECT_BTN7A = 28,DATAPARTICAL_UI_EFFECT_BTN8 = 29,
			DATAPARTICAL_UI_EFFECT_BTN8A = 30, DATAPARTICAL_UI_EFFECT_BTN9 = 31, DATAPARTICAL_UI_EFFECT_ICON1 = 32,
			DATAPARTICAL_UI_EFFECT_ICON2 = 33, DATAPARTICAL_UI_EFFECT_LIGHT = 34, DATAPARTICAL_UI_EFFECT_STAR = 35,
			DATAPARTICAL_UI_EFFECT_UPLV = 36, DATAPARTICAL_UI_JUESE_JIESUO = 37, DATAPARTICAL_UI_TEACH_FINGER = 38;

	/**
	 * Lock files take indices 0 to 4 and map files 5 to 10, so DATAUI_MAP3 = 5 + 3 = 8 selects
	 * "map3.json".
	 */
	public static final int DATAUI_LOCK0 = 0, DATAUI_LOCK1 = 1, DATAUI_LOCK2 = 2, DATAUI_LOCK3 = 3, DATAUI_LOCK4 = 4,
			DATAUI_MAP0 = 5, DATAUI_MAP1 = 6, DATAUI_MAP2 = 7, DATAUI_MAP3 = 8, DATAUI_MAP4 = 9, DATAUI_MAP5 = 10;

	/*---------------------音效---------------------------------*/
	public static final int SOUND_AIKESICHICHU = 0, SOUND_ANDROID = 1, SOUND_ANNIUDIANJI = 2, SOUND_BACKBUTTON = 3,
			SOUND_BAOZHA3 = 4, SOUND_BUZU = 5, SOUND_CHONGJI = 6, SOUND_CHUCHANG = 7, SOUND_DAOPI = 8, SOUND_DAOPI2 = 9,
			SOUND_DAOPI3 = 10, SOUND_DAZHAO = 11, SOUND_DIANQIU = 12, SOUND_DIJIACHU = 13, SOUND_FUHUO = 14,
			SOUND_GOUMAIQIAN = 15, SOUND_GUAIWUCHUXIAN = 16, SOUND_HERO_1_ATTACK_1 = 17, SOUND_HERO_1_ATTACK_2 = 18,
			SOUND_HERO_1_ATTACK_3 = 19, SOUND_HERO_1_ATTACK_4 = 20, SOUND_HERO_1_SKILL_1 = 21,
			SOUND_HERO_1_SKILL_2 = 22, SOUND_HERO_1_SKILL_3 = 23, SOUND_HERO_1_SKILL_4 = 24,
			SOUND_HERO_2_ATTACK_1 = 25, SOUND_HERO_2_SKILL_1 = 26, SOUND_HERO_2_SKILL_2 = 27,
			SOUND_HERO_2_SKILL_3 = 28, SOUND_HERO_2_SKILL_4 = 29, SOUND_HERO_3_ATTACK_1 = 30,
			SOUND_HERO_3_ATTACK_2 = 31, SOUND_HERO_3_ATTACK_3 = 32, SOUND_HERO_3_ATTACK_4 = 33,
			SOUND_HERO_3_SKILL_1 = 34, SOUND_HERO_3_SKILL_2 = 35, SOUND_HERO_3_SKILL_3 = 36,
			SOUND_HERO_3_SKILL_4 = 37, SOUND_HERO_4_ATTACK_1 = 38, SOUND_HERO_4_ATTACK_4 = 39,
			SOUND_HERO_4_SKILL_1 = 40, SOUND_HERO_4_SKILL_2 = 41, SOUND_HERO_4_SKILL_3 = 42,
			SOUND_HERO_4_SKILL_4 = 43, SOUND_HERO_5_ATTACK_1 = 44, SOUND_HERO_5_ATTACK_4 = 45,
			SOUND_HERO_5_SKILL_1 = 46, SOUND_HERO_5_SKILL_2 = 47, SOUND_HERO_5_SKILL_3 = 48,
			SOUND_HERO_5_SKILL_4 = 49, SOUND_HIT1 = 50, SOUND_HIT2 = 51, SOUND_HIT3 = 52, SOUND_HIT4 = 53,
			SOUND_HIT5 = 54, SOUND_HOUJIAO = 55, SOUND_HUIQUAN = 56, SOUND_HUXIAO = 57, SOUND_JIGUANG = 58,
			SOUND_LEIDIAN = 59, SOUND_LEVELUP = 60, SOUND_LIGHT_LOCK = 61, SOUND_MENGBIYOUSICHU = 62,
			SOUND_QILIU = 63, SOUND_SAILUOCHU = 64, SOUND_SHENGJI = 65, SOUND_SHENGLIYIN = 66, SOUND_SIWANG1 = 67,
			SOUND_SIWANG2 = 68, SOUND_SIWANG3 = 69, SOUND_WIN = 70, SOUND_WIN_STAR_1 = 71, SOUND_WIN_STAR_2 = 72,
			SOUND_WIN_STAR_3 = 73, SOUND_XUELIANGBUZU = 74, SOUND_YINHECHU = 75, SOUND_ZHUAJI = 76, SOUND_ZHUAJI2 = 77,
			SOUND_ZHUAJI3 = 78, SOUND_ZHUJUESIWANG = 79;
}
