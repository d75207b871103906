package
{
	public class Embed
	{
		[Embed(source="old/kai.ttf", fontName="kai", embedAsCFF="false", fontFamily="kai", unicodeRange="u+20")]
		public static var Kai:Class;
		[Embed(source="old/hei.ttf", fontName="hei", embedAsCFF="false", fontFamily="hei", unicodeRange="u+20")]
		public static var Hei:Class;
	}
}
