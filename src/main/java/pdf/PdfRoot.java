package pdf;

import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfFileSpecification;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

/*
 * Baza formularelor PDF ale declaratiilor, desenate cu OpenPDF.
 * Un element primeste {x, y, w, h, optiuni, marime font}; o valoare null sau lipsa ia
 * defX, defY, defW, defH, defOptions, defFontS. y este marginea de sus a casetei, in puncte
 * de la baza paginii; w=0 ajunge la marginea din dreapta; fara h, caseta unui paragraf creste cu textul.
 * Optiuni: 1/2/4/8 chenar sus/jos/stanga/dreapta (15 caseta), 16 camp pe mai multe randuri,
 * 64 aliniat la dreapta, 128 bold, 256 justificat, 1024 centrat; 32 nu are efect.
 */
public abstract class PdfRoot {
	public float defX=40,defY,defW=0,defH=14,defFontS=10;
	public int defOptions=0;
	private String pdfFile,xmlFile,attFile;
	private Document document;
	private PdfWriter writer;

	public abstract String createPdf(Info info, String pdfFile, String xmlFile, String attFile);

	public void setParams(String pdfFile, String xmlFile, String attFile) {
		this.pdfFile=pdfFile;
		this.xmlFile=xmlFile;
		this.attFile=attFile;
	}

	public String createDoc(boolean portrait) {
		try {
			document=new Document(portrait?PageSize.A4:PageSize.A4.rotate(),40,45,40,40);
			writer=PdfWriter.getInstance(document,new FileOutputStream(pdfFile));
			document.open();
			defY=document.top();
		}catch(Throwable e) {
			return("eroare creare PDF: "+e.toString());
		}
		return("");
	}

	public double drawParag(String text, Object[] params) throws Exception {
		float[] v=caseta(params);
		int o=(int)v[4];
		ColumnText ct=new ColumnText(writer.getDirectContent());
		// Text starts 1.5 points inside the left edge and 2 below the top, with leading 1.2 times
		// the font size. It may run down to the page bottom.
		ct.setSimpleColumn(new Phrase(text==null?"":text,new Font(font(o),v[5])),
				v[0]+1.5f,0,v[0]+v[2],v[1]-2,1.2f*v[5],aliniere(o));
		ct.setUseAscender(true);
		ct.go();
		// Only a box with no explicit h grows. Text starting at y 800 and ending at 770 with font
		// 10 gives h = max(defH 14, 30+3) = 33.
		if(params.length<4 || params[3]==null)
			v[3]=Math.max(v[3],v[1]-ct.getYLine()+.3f*v[5]);
		return(inchide(v));
	}

	public void drawField(String name, String value, Object[] params) throws Exception {
		float[] v=caseta(params);
		int o=(int)v[4];
		TextField tf=new TextField(writer,new Rectangle(v[0],v[1]-v[3],v[0]+v[2],v[1]),name);
		tf.setText(value==null?"":value);
		tf.setFont(font(o));
		tf.setFontSize(v[5]);
		tf.setAlignment(aliniere(o));
		tf.setOptions(TextField.READ_ONLY|((o&16)!=0?TextField.MULTILINE:0));
		writer.addAnnotation(tf.getTextField());
		inchide(v);
	}

	/**
	 * Starts a new page only when a box of height h would cross the bottom margin, so call it
	 * before drawing.
	 */
	public void newPage(float h) {
		if(defY-h<document.bottom()) {
			document.newPage();
			defY=document.top();
		}
	}

	public String finalizeDoc() {
		try {
			ataseaza(xmlFile);
			if(attFile!=null) ataseaza(attFile);
			return("");
		}catch(Throwable e) {
			return("eroare atasare fisier: "+e.toString());
		}finally {
			// The document is closed whether or not attaching succeeded.
			document.close();
		}
	}

	private void ataseaza(String file) throws Exception {
		// Stored under the bare file name, without directories.
		String nume=new File(file).getName();
		writer.addFileAttachment(nume,PdfFileSpecification.fileEmbedded(writer,file,nume,null));
	}

	private float[] caseta(Object[] params) {
		float[] v={defX,defY,defW,defH,defOptions,defFontS};
		for(int i=0;i<params.length;i++)
			if(params[i]!=null) v[i]=((Number)params[i]).floatValue();
		// w=0 fills to the right margin, measured from the box's own x.
		if(v[2]==0) v[2]=document.right()-v[0];
		return(v);
	}

	// deseneaza chenarul casetei si muta defY sub ea
	private float inchide(float[] v) {
		Rectangle r=new Rectangle(v[0],v[1]-v[3],v[0]+v[2],v[1]);
		r.setBorder((int)v[4]&15);
		r.setBorderWidth(.5f);
		writer.getDirectContent().rectangle(r);
		defY=v[1]-v[3];
		return(v[1]);
	}

	private static BaseFont font(int o) throws Exception {
		return(BaseFont.createFont((o&128)!=0?BaseFont.TIMES_BOLD:BaseFont.TIMES_ROMAN,BaseFont.CP1252,false));
	}

	private static int aliniere(int o) {
		// Right wins over centered, which wins over justified; with none of these set, text is
		// left-aligned.
		return((o&64)!=0?Element.ALIGN_RIGHT:(o&1024)!=0?Element.ALIGN_CENTER:
			(o&256)!=0?Element.ALIGN_JUSTIFIED:Element.ALIGN_LEFT);
	}
}
