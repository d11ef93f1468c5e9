package dec;

import java.util.HashMap;

// datele unei declaratii: campurile comune ale declaratiilor si valorile proprii, dupa nume
public class Info {
	public String _adresa,_an,_cif,_fax,_functieDeclar,_luna,_mail,_numeDeclar,_perioada,
		_prenumeDeclar,_rec,_sumaControl,_telefon,_tipPerioada,_version;
	/**
	 * Per-declaration values by name. A name never set reads as null, and setting it again
	 * overwrites.
	 */
	private HashMap<String,String> valori=new HashMap<String,String>();

	public String getValue(String name) {
		return(valori.get(name));
	}
	public void setValue(String name, String value) {
		valori.put(name,value);
	}
}
