/*
 * Encodes text into an Aztec symbol and scales it into a BitMatrix at least as large as the
 * requested size. The public entry points read optional hints for character set, error correction
 * percentage and layer count, then pass them to the encoder. renderMatrix then enlarges each
 * module by one whole-number factor and centers the symbol, leaving the leftover pixels as blank
 * margin.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * renders an Aztec code as a {@link BitMatrix}.
 *
 */
public final class AztecWriter implements Writer {

  /**
   * default constructor.
   */
  public AztecWriter() {
  }

  @Override
  public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width, int height,
                                  Map<EncodeHintType,?> hints) {
    // Defaults used when no hint overrides them: ISO-8859-1 bytes, 33 percent error correction,
    // and layers 0, which is passed to the encoder unchanged.
    Charset charset = StandardCharsets.ISO_8859_1;
    int eccPercent = 33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        // Hint values go through toString, so either a Charset or its name works; an unknown name
        // makes Charset.forName throw.
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Error correction and layer hints may be numbers or strings; anything that isn't a plain
        // integer makes parseInt throw NumberFormatException.
        eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encodeInternal(contents, format, width, height, charset, eccPercent, layers);
  }

  private static BitMatrix encodeInternal(String contents,
                                                  BarcodeFormat format,
                                                  int width,
                                                  int height,
                                                  Charset charset,
                                                  int eccPercent,
                                                  int layers) {
    // Any format other than AZTEC, including null, is rejected before any encoding work.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return renderMatrix(aztec, width, height);
  }

  // Scales the symbol by a whole multiple and centers it in the requested size.
  private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
    BitMatrix matrix = aztec.getMatrix();
    if (matrix == null) {
      throw new IllegalStateException();
    }

    int matrixWidth = matrix.getWidth();
    int matrixHeight = matrix.getHeight();
    // The output is never smaller than the symbol, so multiple is always at least 1.
    int outputWidth = Math.max(width, matrixWidth);
    int outputHeight = Math.max(height, matrixHeight);

    // One factor for both axes keeps modules square. Example: a 23x23 symbol into 100x80 gives
    // min(100/23, 80/23) = min(4, 3) = 3.
    int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
    // Continuing the example: 100 - 69 = 31 gives leftPadding 15, and 80 - 69 = 11 gives
    // topPadding 5. The odd leftover pixel lands on the right or bottom.
    int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
    int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
        if (matrix.get(inputX, inputY)) {
          // Each dark module becomes a multiple-by-multiple square; light modules stay unset in
          // the fresh matrix.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }
}
