import vo.ConfigVO;

/**
 * Rewrites the Embed tags of an ActionScript file with the characters each configured font uses.
 */
public class Main {
	public static void main(String[] args) {
		if (args.length < 2) {
			System.err.println("usage: java -jar target/fontembed.jar <config.xml> <Embed.as>");
			System.exit(1);
		}
		new ConfigVO(args[0]).output(args[1]);
	}
}
