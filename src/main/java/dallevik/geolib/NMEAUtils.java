package dallevik.geolib;

/**
 * DMS -> Decimal Degrees NW (-) 
 * 
 * <pre>
 * 4 5 678 9 1 1     Place 
 * 5 6 789 0 2 3                       
 * | | |   | |              Degrees   0 to 90  (0-180  for Long)
 * x.x                      Decimal.1 
 * x.x x                    Decimal.01 
 * x.x x x                  Decimal.001 
 * x.x x x x                Decimal.0001 
 * x.x x x x x              Decimal.00001 
 * x.x x x x x x            Decimal.000001 
 * x.x x x x x x x          Decimal.0000001  
 * </pre>
 */
public class NMEAUtils {

	/**
	 * One knot is one nautical mile per hour, approximately 1.151 mph, 1.852 km/h, or 0.5144 m/s.
	 */
	private static final double KNOTS_TO_KMH = 1.852;

	public static double knotsToKmh(double knots) {
		return (knots * KNOTS_TO_KMH);
	}
	
	/**
	 * Converte una coordinata DMS in DD
	 */
	public static Double dms2dd(Float dms, String nsew) {
		if ((dms != null) && (nsew != null)) {			
			// The input is degrees times 100 plus minutes: 4530.5 gives d = 45, ms = 30.5, dd ≈
			// 45.5083.
			double d = Math.floor(dms / 100);
			double ms = dms - (d * 100d);
			
			double dd = d + (ms / 60d);
			// Only the first character counts, and S or W makes the result negative.
			char c = nsew.charAt(0);
			if (c == 'S' || c == 'W') dd *= -1d;
			return dd;
		}
		
		return null;
	}
	
	/**
	 * Converte una coordinata DD in DMS
	 */
	public static Double dd2dms(Double dd) {
		if (dd == null)
			return null;
		
		double d = dd < 0 ? Math.ceil(dd) : Math.floor(dd);
		double ms = (dd - d) * 60d;
		
		// This reverses dms2dd, so 45.5083 gives about 4530.5.
		double dms = (d * 100d) + ms;
		return dms;
	}
	
	public static void main(String[] args) {
		// Both arguments use the degrees-times-100-plus-minutes form, and the hemispheres are
		// fixed to north and east.
		double lat = dms2dd(Float.parseFloat(args[0]), "N");
		double lon = dms2dd(Float.parseFloat(args[1]), "E");
		System.out.println(lat + ", " + lon);
	}
}
