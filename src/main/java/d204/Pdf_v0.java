/*
 * Lays out the annual income declaration form 204 as a PDF from the values held in an Info object,
 * using drawing calls inherited from PdfRoot. createPdf sets the output, XML and attachment paths,
 * then opens the document. It then draws the title, the identification blocks, the activity data,
 * the income rows and a second page with the declarant and signature, strictly in order from top
 * to bottom. Between calls it adjusts inherited fields such as defY, defX, defW, defFontS and
 * defOptions, which set where and how the next elements are drawn. Coded values for income
 * category, form of organisation and county are turned into readable labels first. main fills a
 * sample Info and writes a test file.
 */
package d204;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot {

	/**
	 * Returns the text from finalizeDoc on success, or an error message. The caller in main treats
	 * a null or empty result as success.
	 */
	public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
		double y,y1;
		String txt;
		setParams(pdfFile,xmlFile,attFile);
		try {
			txt=createDoc(true);
			// Any non-empty text from createDoc is an error message and stops drawing before
			// anything is placed.
			if(txt!=null && !txt.equals("")) return(txt);
			defFontS=12;
			y=drawParag("DECLARATIE ANUALA DE VENIT",new Object[]{255.,null});
			drawParag("pentru asocierile fara personalitate juridica si",new Object[]{245.,defY-2.});
			drawParag("entitati",new Object[]{330.,defY-2.});
			drawParag(" supuse regimului transparentei fiscale",new Object[]{255.,defY-2.});
			drawParag("204",new Object[]{500.,y-30,null,25.,null,32.});
			drawParag("Anul",new Object[]{320.,y-70});
			drawField("an_r",info._an,new Object[]{350.,y-70,40.,null,15});

			defFontS=10;
			y=drawParag("Suma de control",new Object[]{400.});
			drawField("totalPlata_A",info._sumaControl,new Object[]{470.,y,80.,null,15});
			defY-=15;
			// depunere initiala sau rectificativa
			defFontS=10;
			// Shows X for a corrective filing, meaning any _rec other than "0". If _rec is null,
			// equals throws, and the outer catch turns that into an error string.
			drawField("d_rec",info._rec.equals("0")?" ":"X",new Object[]{250.,y+12,20.,null,1024});
			defY-=15;
			drawField("luna_r",info._luna,new Object[]{510.,y,30.,null,1024});
			defY=defY-15;
			
			defX=40f;
			drawParag("I.  DATE DE IDENTIFICARE A ASOCIERII",new Object[]{null,null,null,null,128});
			defY=defY-15;
			y=drawParag("DENUMIRE",new Object[]{});
			drawField("denumire",info.getValue("nume"),new Object[]{null,null,300.,new Double(defH),31});
			drawParag("CUI ",new Object[]{390d,y});
			drawField("cif",info._cif,new Object[]{390.,null,150.,new Double(defH),31});
			defY-=5;
			drawParag("Adresa (judet / sector, localitate, strada, nr., bloc,"
					+" scara, etaj, apartament, cod postal)",new Object[]{});
			defY-=5;
			drawField("adresa",info._adresa,new Object[]{null,null,500.,new Double(2.*defH),31});
			defY-=5;
			defFontS=9;
			y=drawParag("TELEFON",new Object[]{});
			// The association's phone, fax and e-mail are drawn as plain paragraphs. The
			// responsible person's versions further down are named fields.
			drawParag(info._telefon,new Object[]{null,y-13,130.,new Double(.8*defH),15});
			drawParag("FAX",new Object[]{180.,y});
			drawParag(info._fax,new Object[]{180.,y-13,130.,new Double(.8*defH),15});
			drawParag("E-MAIL",new Object[]{320.,y});
			drawParag(info._mail,new Object[]{320.,y-13,220.,new Double(.8*defH),15});
			
			defFontS=10;
			defY-=10;
			drawParag("IV.  DATE DE IDENTIFICARE A RESPONSABILULUI ASOCIERII",new Object[]{null,null,null,null,128});
			y=drawParag("NUME PRENUME/DENUMIRE",new Object[]{});
			drawField("den_r",info.getValue("den_r"),new Object[]{null,null,300.,new Double(defH),31});

			defY-=20;
			drawParag("Cod de identificare fiscala ",new Object[]{390d,y});
			drawField("cif_r",info.getValue("cif_r"),new Object[]{390.,y-13,150.,new Double(defH),31});
			defY-=5;
			drawParag("Adresa (judet / sector, localitate, strada, nr., bloc,"
					+" scara, etaj, apartament, cod postal)",new Object[]{});
			drawField("adresa_r",info.getValue("adresa_r"),new Object[]{null,null,500.,new Double(2.*defH),31});
			defY-=5;
			defFontS=9;
			y=drawParag("TELEFON",new Object[]{});
			drawField("telefon_r",info.getValue("telefon_r"),new Object[]{null,y-13,130.,new Double(.8*defH),31});
			drawParag("FAX",new Object[]{180.,y});
			drawField("fax_r",info.getValue("fax_r"),new Object[]{180.,y-13,130.,new Double(.8*defH),31});
			drawParag("E-MAIL",new Object[]{320.,y});
			drawField("email_r",info.getValue("email_r"),new Object[]{320.,y-13,220.,new Double(.8*defH),31});
			
			defFontS=10;
			defY-=20;
			drawParag("II.  DATE PRIVIND ACTIVITATEA DESFASURATA",new Object[]{null,null,null,null,128});
			defY-=10;
			y=drawParag("1. Categoria de venit",new Object[]{});
			defFontS=7;
			// Compares years as strings, which orders four-digit years correctly:
			// "2015".compareTo("2016") is negative, so the code is mapped to a label. A code with
			// no label, such as "3", is drawn as given, and null becomes an empty string. From
			// 2016 on, the raw value is drawn unchanged.
			if(info._an.compareTo("2016")<0) {
				txt=info.getValue("categ_venit");
				if(txt==null)
					txt="";
				else if(txt.equals("1"))
					txt="1 - Venituri comerciale";
				else if(txt.equals("2"))
					txt="2 - Venituri din profesii libere";
				else if(txt.equals("4"))
					txt="4 - Venituri din activitati agricole";
				else if(txt.equals("5"))
					txt="5 - Venituri din silvicultura";
				else if(txt.equals("6"))
					txt="6 - Venituri din piscicultura";
				drawField("categ_venit",txt,new Object[]{127.,y,120.,new Double(1.3*defH),31});
			}else
			drawField("categ_venit",info.getValue("categ_venit"),new Object[]{127.,y,120.,new Double(1.3*defH),31});
			defFontS=10;
			drawParag("2. Forma de organizare",new Object[]{250.,y});
			defFontS=7;
			// Same mapping scheme for the form of organisation: "2" becomes "2 - Asociere fara
			// personalitate juridica", and any other code passes through unchanged.
			txt=info.getValue("forma_org");
			if(txt==null)
				txt="";
			else if(txt.equals("2"))
				txt="2 - Asociere fara personalitate juridica";
			else if(txt.equals("3"))
				txt="3 - Entitati supuse regimului transparentei fiscale";
			else if(txt.equals("4"))
				txt="4 - Modificarea modalitatii/ formei de exercitare a activitatii";
			drawField("forma_org",txt,new Object[]{345.,y,110.,new Double(1.3*defH),31});
			defFontS=10;
			drawParag("3. Nr. asociati",new Object[]{460.,y});
			defFontS=7;
			drawField("nr.asociati",info.getValue("nr_asoc"),new Object[]{520.,y,20., new Double(1.3*defH),31});

			defY-=5;
			defFontS=10;
			y=drawParag("4. Obiectul principal de activitate(cod CAEN)",new Object[]{});
			defY-=5;
			drawField("CAEN",Caen.cautaCaen(info.getValue("CAEN")),new Object[]{null,null,500.,new Double(2*defH),31});

			defY-=5;
			y=drawParag("5. Sediul/Datele de identificare ale bunului pentru care se cedeaza folosinta",new Object[]{});
			defY-=5;
			drawField("sediu",info.getValue("sediu"),new Object[]{null,null,500.,new Double(2.*defH),31});

			defY-=5;
			y=drawParag("Judet",new Object[]{});
			// The county text comes from Judet.cautaJudete, so "40" is shown as "40 - Municipiul
			// Bucuresti".
			drawField("Judet",Judet.cautaJudete(info.getValue("judet")),new Object[]{65., y, 150., new Double(defH),31});
			drawParag("Localitate",new Object[]{225.,y});
			drawField("localitate",info.getValue("localitate"),new Object[]{270., y, 220., new Double(defH),31});
			// The Sector label and field appear only for county 40. A missing or non-numeric
			// county makes parseLong throw, and that error is swallowed so the sector is simply
			// left out.
			try {
				if(Long.parseLong(info.getValue("judet"))==40) {
					drawParag("Sector",new Object[]{500.,y});
					drawField("Sector",info.getValue("sector"),new Object[]{530., y, 10., new Double(defH),31});
				}
			}catch(Throwable th) {}
			
			defY-=10;
			y=drawParag("6. Contractul de asociere",new Object[]{});
			defY-=5;
			y=drawParag("Nr.",new Object[]{});
			drawField("nr_contr",info.getValue("nr_contr"),new Object[]{60.,y,80.,new Double(defH),31});
			drawParag("Data",new Object[]{150.,y});
			drawField("data_contr",info.getValue("data_contr"),new Object[]{180.,y,55.,new Double(defH),31});
			
			// Raising the heading to y+defH+5 puts item 7 on the same line as item 6's heading,
			// beside it, with its Nr./Data row level with item 6's.
			drawParag("7. Documentul de autorizare",new Object[]{250.,y+defH+5});
			defY-=5;
			y=drawParag("Nr.",new Object[]{250.,y});
			drawField("nr_doc",info.getValue("nr_doc"),new Object[]{270.,y,80.,new Double(defH),31});
			drawParag("Data",new Object[]{360.,y});
			drawField("data_doc",info.getValue("data_doc"),new Object[]{390.,y,55.,new Double(defH),31});
			
			defY-=10;
			y=drawParag("8. Data inceperii activitatii",new Object[]{});
			defFontS=9;
			drawField("data_I", info.getValue("data_I"), new Object[]{150.,y-3,51.,11.,31});
			defFontS=10;
			drawParag("9. Data incetarii activitatii",new Object[]{205.,y});
			defFontS=9;
			drawField("data_F", info.getValue("data_F"), new Object[]{312.,y-3,51.,11.,31});
			
			defY-=20;
			defFontS=10;
			y=drawParag("III.  VENIT NET/CASTIG NET ANUAL",new Object[]{null,null,null,null,128});
			drawParag("lei",new Object[]{390.,y});
			// The four row labels are drawn with a shared width of 290. The cursor then moves to x
			// 330 with width 150, and the four amounts start at row 1's y, so each amount lines up
			// with its label.
			defOptions=31;
			defW=290;
			
			y=drawParag("1. Venit brut",new Object[]{});
			drawParag("2. Cheltuieli deductibile",new Object[]{});
			drawParag("3. Venit net (rd.1 - rd.2)",new Object[]{});
			drawParag("4. Pierdere fiscala (rd.2 - rd.1)",new Object[]{});
			defX=330f;
			defW=150;
			drawField("venit3",info.getValue("venit3"),new Object[]{null,y,null,null,79});
				drawField("chelt3",info.getValue("chelt3"),new Object[]{null,null,null,null,79});
			drawField("net3",info.getValue("net3"),new Object[]{null,null,null,null,79});
			drawField("pierd3",info.getValue("pierd3"),new Object[]{null,null,null,null,79});
			
			// Everything after this point, the declaration text, declarant and signature, goes on
			// a new page.
			newPage(234.f);
			defY-=40.f;
			defW=0;
			defX=40.f;
			defFontS=10;
			drawParag("Sub sanctiunile aplicate faptei de fals in acte publice, declar ca datele  sunt corecte si complete.",new Object[]{null,null,null,null,256,11d});
			defY-=10.f;
			// Saves the top of the declarant block. The empty paragraph drawn after the signature
			// uses this as its y and has height y1-defY+8, so it spans from here down past the
			// last field drawn.
			y1=defY+5;
			drawParag("Persoana care face declaratia",new Object[]{});         
     		defOptions=31;
     		defW=90.f;
     		y=drawParag("Numele",new Object[]{});
     		drawParag("Prenumele",new Object[]{});
     		drawParag("Functia",new Object[]{});
     		defX=130.f;
     		defW=270.f;
     		drawField("numeDeclar",info._numeDeclar,new Object[]{null,y});
     		drawField("prenumeDeclar",info._prenumeDeclar,new Object[]{});
     		drawField("functieDeclar",info._functieDeclar,new Object[]{});
     		defY-=10.f;
     		// The signature field sits to the right of the name fields, starting at the same y,
     		// with a height of three lines.
     		drawField("signature","Semnatura",new Object[]{400.,y,140.,new Double(3.*defH), 175});
			drawParag("",new Object[]{32.,y1,518.,y1-defY+8,15});
     		
     		defY-=50.f;
			defX=40.f;
			defOptions=0;
			drawParag("Loc rezervat organului fiscal",new Object[]{});
			y=drawParag("Numar inregistrare ________________________________ Data inregistrarii _____________________",new Object[]{});

			defY-=10.f;
			y=drawParag("Declaratie_Versiune",new Object[]{null,null,130.,null,0});
			// The version code combines a fixed prefix with Info._version: "J2.0.1" gives
			// "D204_J2.0.1".
			drawField("universalCode","D204_"+info._version,new Object[]{140.,y,100.});
			
			drawParag("Cod M.F.P. 14.13.01.13/1l                                                               Numar operator de date cu caracter personal 759",new Object[]{null,null,null,null,0,8d});
		}catch(Throwable e) {
			return("eroare scriere PDF: "+e.toString());
		}
		
		return(finalizeDoc());
    }
	/**
	 * Builds a sample declaration for 2016 with county 40 and sector 2, so the Sector row is drawn
	 * and categ_venit "3" takes the raw-value path. It writes test/D204_t2.pdf, passes
	 * test/D204_t2.xml as the XML path and no attachment, then prints either the error text or
	 * "OK".
	 */
	public static void main(String[] args) {
		Info info;
		info=new Info();
		info._adresa="a";
		info._an="2016";
		info._cif="19";
		info._fax="faxa";
		info._functieDeclar="a";
		info._luna="1";
		info._mail="a";
		info._numeDeclar="a";
		info._perioada="1";
		info._prenumeDeclar="a";
		info._rec="0";
		info._sumaControl="545";
		info._telefon="128";
		info._tipPerioada="L";
		info._version="J2.0.1";
		
		info.setValue("localitate", "Bucuresti");
		info.setValue("localitateF", "Bucuresti");
		info.setValue("R0_C1", "15");
		info.setValue("d_rec1", "1");
		info.setValue("d_rec2", "0");
		info.setValue("nume", "abcd");
		info.setValue("den_r", "xyzu");
		info.setValue("cif_r", "9111122223338");
		info.setValue("adresa_r", "asdf");
		info.setValue("telefon_r", "1234");
		info.setValue("fax_r", "5678");
		info.setValue("email_r", "a.b@c.de");
		info.setValue("categ_venit", "3");
		info.setValue("nr_asoc", "2");
		info.setValue("det_venit", "3");
		info.setValue("forma_org", "2");
		info.setValue("CAEN", "8412");
		info.setValue("judet", "40");
		info.setValue("judetF", "40");
		info.setValue("sector", "2");
		info.setValue("sectorF", "3");
		info.setValue("sediu", "asdf");
		info.setValue("nr_contr", "3");
		info.setValue("nr_doc", "12345");
		info.setValue("data_doc", "06.03.2013");
		info.setValue("data_contr", "06.03.2013");
		info.setValue("data_I", "11.12.2013");
		info.setValue("data_F", "");
		info.setValue("data_S", "");
		info.setValue("venit3", "0");
		info.setValue("chelt3", "0");
		info.setValue("net3", "0");
		info.setValue("pierd3", "0");
		
		String rez;
		
		Pdf_v0 pdf=new Pdf_v0();
		rez=pdf.createPdf(info, "test/D204_t2.pdf", "test/D204_t2.xml", null);
		
		if(rez!=null && !rez.equals("")) System.out.println(rez);
		else System.out.println("OK");
	}
	
	/**
	 * Reports zip option 0, the same value that PdfCreator returns.
	 */
	public int getZipOption() {
    	return(0);
    }

}
