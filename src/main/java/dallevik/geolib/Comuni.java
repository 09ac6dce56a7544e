/*
 * Turns each line of a whitespace-separated text file into one SQL insert statement in an output
 * file. Each line gives a code, longitude and latitude, and the rest of the line is the name.
 * Accented vowels in the name become the plain vowel plus an apostrophe, and the name is quoted
 * for SQL and upper-cased.
 */
package dallevik.geolib;

import java.io.File;
import java.io.PrintWriter;
import java.util.Scanner;
import java.util.StringTokenizer;

public class Comuni {
	
	public static void main(String[] args) throws Exception {
		String line = null;
		try (Scanner sc = new Scanner(new File("C:\\comuni.txt"));
				PrintWriter out = new PrintWriter(new File("C:\\comuni.sql"))) {
			while (sc.hasNextLine()) {
				line = sc.nextLine().trim();
				StringTokenizer stok = new StringTokenizer(line);
				// The code is the first two tokens joined with no separator, so "012" and "345"
				// give "012345". A line with fewer than four tokens throws here or just below and
				// ends the run.
				String id = stok.nextToken() + stok.nextToken();
				String lon = stok.nextToken().trim();
				String lat = stok.nextToken().trim();
				String name = "";
				// Any remaining tokens form the name, joined with single spaces.
				while (stok.hasMoreTokens())
					name += (name.isEmpty() ? "" : " ") + stok.nextToken();
				
				name = name.replace("è", "e'");
				name = name.replace("é", "e'");
				name = name.replace("à", "a'");
				name = name.replace("ì", "i'");
				name = name.replace("ò", "o'");
				name = name.replace("ù", "u'");
				// This must run after the accent replacements, because they add apostrophes that
				// also need doubling for the SQL literal: "è" ends up as "e''".
				name = name.replace("'", "''");
				name = name.toUpperCase();
				
				out.printf("insert into t_coordinate_comuni (codice_istat, nome, lon , lat) values ('%s', '%s', %s, %s);\n", 
					id, 
					name, 
					lon, 
					lat);
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// This prints the last line read, which is the failing one if parsing threw.
			System.err.println(line);
		}
	}
}
