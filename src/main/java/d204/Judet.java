/*
 * Turns a county code into its display entry, such as "40 - Municipiul Bucuresti", using a table
 * that is sorted once when the class loads.
 */
package d204;

import java.util.Arrays;

public class Judet {
	private static String[] judete={"01 - Alba",           "02 - Arad",         "03 - Arges",      "04 - Bacau",
									"05 - Bihor",          "06 - Bistrita-Nasaud",
									"07 - Botosani",       "08 - Brasov",       "09 - Braila",     "10 - Buzau",
									"11 - Caras-Severin",  "51 - Calarasi",     "12 - Cluj",       "13 - Constanta",
									"14 - Covasna",        "15 - Dambovita",    "16 - Dolj",
									"17 - Galati",         "52 - Giurgiu",      "18 - Gorj",       "19 - Harghita",  
									"20 - Hunedoara",      "21 - Ialomita",     "22 - Iasi",       
									"23 - Ilfov",          "24 - Maramures",    "25 - Mehedinti",  "26 - Mures",
									"27 - Neamt",          "28 - Olt",          "29 - Prahova",    "30 - Satu Mare",
									"31 - Salaj",          "32 - Sibiu",        "33 - Suceava",    "34 - Teleorman",
									"35 - Timis",          "36 - Tulcea",       "37 - Vaslui",     "38 - Valcea", 
									"39 - Vrancea",        "40 - Municipiul Bucuresti"};
	static {
		// binarySearch needs sorted input, and the literal is not in order, because "51 -
		// Calarasi" and "52 - Giurgiu" sit among the lower codes.
		Arrays.sort(judete);
	}
		
	private Judet() {		
	}
	static public String cautaJudete(String codJudet) {
		if(codJudet==null) return("");
		// A one-digit code is left-padded so that "5" is searched as "05".
		if(codJudet.length()==1) codJudet="0"+codJudet;
		int poz=Arrays.binarySearch(judete,codJudet);
		// A plain code never matches a full entry exactly. For "05" the insertion point is at "05
		// - Bihor", which starts with "05" and so is returned. An unknown code such as "99" comes
		// back unchanged.
		if(poz<0) {
			// the code is a prefix of the entry at the insertion point
			poz=-poz-1;
			if(poz<judete.length && judete[poz].startsWith(codJudet))
				return(judete[poz]);
		}
			
		return(codJudet);
	}
	
}
