package
{
	public class Lang
	{
		public static const TITLE:String="开始 Go";
		public static const QUIT:String="退出";
	}
}
