/*
 * Picks one row at random from a fixed table of 41 songs when constructed and exposes its four
 * columns through getters; the fields are set only in the constructor, so each instance keeps the
 * same song for its lifetime.
 */
package app.util;

public class RandomSong {
	
	private String checksum;
	private String title; 
	private String artist;
	private String songId;
	
	/**
	 * Each row holds, in order, an id, a title, an artist string (several artists separated by
	 * commas) and a 32-character hex checksum. The constructor reads columns by these positions,
	 * so reordering columns changes what every getter returns. Ids run a1 to a14, b1 to b15 and c1
	 * to c12, 41 rows in all.
	 */
	private String[][] SONGS = {	{"a1", "金玉良缘", "李玟","6f82086f93ac565cc159635fb3611009"},
			{"a2","预谋", "许佳慧","9aa6b13b0461a5ea80326b20bc6d814b" },
		    {"a3","如果缘只到遇见","吴奇隆,严艺丹", "23513ada14604e87be116b56f79153eb"},
			{"a4",	"坏童话", "何洁","7591aa7bb8333b297c72cfc15c761562"},
			{"a5", "忍不住原谅", "温岚","c494b26921478bd74d8b162decf8ab37"},
			{"a6", "月光族的泪", "冷漠","a5655c38e8f6871f4425f910d5e78a02"},
			{"a7","佛说", "何晟铭","5da00b885e721a57ad2ae7af94035a15" },
			{"a8","你不知道的事", "王力宏","0a8624df4f757f3e3d8b9084925d7b22" },
			{"a9", "安静下来", "毕夏","6f82086f93ac565c40be39ec0146933b"},
			{"a10", "我很快乐", "刘惜君","552f6f79a8804a6b57b656929e844e72"},
			{"a11", "到不了的地方", "萧敬腾","2ca1459be3d845d8bc10a680ace7743a"},
			{"a12", "放下", "刘亦菲","13da021c8ab6cc016563ad8cbce0db7d"}, 
			{"a13", "挣爱", "林志颖","13da021c8ab6cc010f79949ac1adec5c"},
			{"a14",	"呼唤", "阿兰","64b362624ed05d7256a73e6262d88376"},
			{"b1","他不爱我", "莫文蔚","125acf2b1d83bfa1ba9e0a941d516c39" },
			{"b2","无辜", "曹格","51fb89da0a3b3e1ad287f051f4e22f37" },
			{"b3","生来彷徨", "汪峰","d646df1566711143bd08a40672ac91b8" },
			{"b4", "身不由己", "丁当","c1b21c9f9b783f1ef61d1bc62cebc457"},
			{"b5", "心火", "姚贝娜","19dcabc80b9abcb8a38d2d3740cced01"},
			{"b6", "男人歌", "小沈阳,高进","72d9e1a46d7122ce515bdc708b37b98d"},
			{"b7","终于等到你", "张靓颖","9bab5d108f4836736680a70ff6dcfc01" },
			{"b8","爱，不解释","张杰","3801a62ac57a20a1cb8f6f2c816486eb" },
			{"b9", "离别赋","周华健","51fb89da0a3b3e1a108f546e80189903"},
			{"b10", "一个人", "铃凯,吴青峰","6f82086f93ac565c4425f910d5e78a02"},
			{"b11", "黑板情书", "后弦","dd01d29d74567883af16f07051f0cccc"},
			{"b12", "爱情发的光", "吉克隽逸","dd01d29d745678831437cf9668519805"},
			{"b13", "自由自在", "凤凰传奇","eb12af984d4f63abb4e8d133873b1a06"},
			{"b14", "成长", "胡彦斌","76dea04362394fffb8ce1cc01e137c06"},
			{"b15", "不爱也罢", "张玮","6f82086f93ac565c7f443665509e33b4"},
		 	{"c1", "无关善良", "品冠","c1b21c9f9b783f1e428169057157daa6"},
		 	{"c2", "泡沫", "G.E.M.邓紫棋","eaf1b0559975b22e33e6ecdc3dbe3bb9"},
		 	{"c3", "一万个舍不得", "庄心妍","b3031e881b8faf32bbb7f49ad9dd655e"},
			{"c4", "都要好好的", "小沈阳,沈春阳","45e090bf075188669e7491098cd535aa"},
		 	{"c5", "我们好像在哪见过", "小柯,叶蓓","9d2e4c38e0ac81674c76b73b7918d143"},
		 	{"c6", "爱你的宿命", "张信哲","511dcd3d8d68a29b1cd826ae7842d0a6"},
		 	{"c7", "我不会一个人", "王铮亮,刘涛","9bab5d108f4836731a053b200fe35206"},
		 	{"c8", "小情歌", "苏打绿","5fb47d3d6b8cecd4968c66133f48f9bf"},
		 	{"c9", "我也很想他", "孙燕姿","319db2e5f4cf596b9cd04abf75739265"},
		 	{"c10", "微笑以后", "张靓颖","9bab5d108f483673f968d2a3f4024248"},
		 	{"c11", "何必在一起", "张杰","1c10b4cf9eff9717417a1e2b2d11f7f0"},
		 	{"c12", "K歌之王", "陈奕迅","39b0d0b85393f16c9359ab7ee9414e42"},
		};
	
	public RandomSong(){
		// Math.random() is in [0, 1), so n ranges over 0 to 40, matching the 41 rows; for example
		// 0.5 gives 20, the row with id b7. Adding or removing rows means changing 41 too, or
		// indexing goes out of range or some rows are never picked.
		int n = (int) ((Math.random()*41));
		setChecksum(SONGS[n][3]);
		setSongId(SONGS[n][0]);
		setArtist(SONGS[n][2]);
		setTitle(SONGS[n][1]);

	}

	private void setChecksum(String string) {
		this.checksum = string;
	}
	
	private void setTitle(String string) {
		this.title= string;
	}
	
	private void setArtist(String string) {
		this.artist = string;
	}

	private void setSongId(String song){
		this.songId = song;
	}
	
	/**
	 * Getters return the values taken from the chosen row; none of them is null, because every
	 * table cell is a literal.
	 */
	public String getChecksum(){
		return this.checksum;
	}

	public String getTitle() {
		return this.title;
	}

	public String getArtist() {
		return this.artist;
	}
	
	public String getSongId(){
		return this.songId;
	}

	
}
