/*
 * Carries a detected Aztec symbol's sampled bit grid and corner points, inherited from
 * DetectorResult, along with a compact flag, a layer count and a data block count. All values are
 * supplied by the caller and fixed at construction.
 */
package aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * <p>Encapsulates the result of detecting an Aztec Code in an image.</p>
 */
public final class AztecDetectorResult extends DetectorResult {

  private final boolean compact;
  private final int layers;
  private final int dataBlocks;

  /**
   * Note the argument order: dataBlocks comes before layers, which is the reverse of the field
   * order.
   */
  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int dataBlocks,
                             int layers) {
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.layers = layers;
  }

  public int getDataBlocks() {
    return dataBlocks;
  }

  public int getLayers() {
    return layers;
  }

  public boolean isCompact() {
    return compact;
  }

}
