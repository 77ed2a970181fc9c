/*
 * Dense matrix of doubles held in a fixed two-dimensional array. It has static factories,
 * arithmetic that returns a new matrix, and in-place variants: round, timesEq and addEq.
 * outcomeMatrix regroups a square matrix by a type mapping. No method checks dimensions, so
 * callers must pass compatible shapes.
 */
package dradarel;

// a simple matrix class that does most of the operations I need.

public class Matrix {
   /**
    * Row-major storage, m[row][col], sized rdim by cdim at construction and never resized.
    */
   private double m[][]; //hold matrix
   protected int rdim;
   protected int cdim;
   
   public Matrix(int r, int c) {
      rdim = r;
      cdim = c;
      m = new double[rdim][cdim];
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            m[i][j] = 0;
         }
      }
   }
   
   /**
    * Scales by 10^n, applies Math.rint and scales back, changing the matrix in place. rint sends
    * halves to the even neighbour: with n = 2, 0.125 becomes rint(12.5)/100 = 0.12.
    */
   public void round(int n) {
      //will round to nth decimal place
      double mod =  Math.pow(10,n);
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            m[i][j] = Math.rint(m[i][j]*mod)/mod;
         }
      }
   }
   
   /**
    * isCol true gives an n by 1 column, and false gives a 1 by n row.
    */
   public static Matrix makeVector(double[] nums, boolean isCol) {
      Matrix temp;
      if(isCol) {
         temp = new Matrix(nums.length,1);
         for(int i = 0; i < nums.length; i ++) {
            temp.set(i,0,nums[i]);
         }
      } else {
         temp = new Matrix(1,nums.length);
         for(int i = 0; i < nums.length; i ++) {
            temp.set(0,i,nums[i]);
         }
      }
      return(temp);
   }
   
   public Matrix t() {
      Matrix ret = new Matrix(cdim,rdim);
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            ret.set(j,i,m[i][j]);
         }
      }
      return(ret);
   }
   
   public static Matrix identity(int dim) {
      Matrix ret = new Matrix(dim,dim);
      for(int i = 0; i < dim; i++) {
         ret.set(i,i,1);
      }
      return(ret);
   }
   
   /**
    * Adds each A(a,b) into ret(at,bt), where at = n-1-who[n-1-a] reads who from the back and
    * mirrors the value. With who = {0,0,1,2}, rows 0 to 3 of A go to rows 1, 2, 3 and 3. So two
    * rows are summed and row 0 stays zero. The values in who must lie in 0..n-1.
    */
   public static Matrix outcomeMatrix(int[] who, Matrix A) {
      Matrix ret = new Matrix(A.rowDimension(),A.colDimension());
      for(int a = 0; a < who.length; a++)
         for(int b = 0; b < who.length; b++) {
            int at = who.length-1-who[who.length-a-1];
            int bt = who.length-1-who[who.length-b-1];
            ret.set(at,bt,A.get(a,b)+ret.get(at,bt));
         }
      return(ret);
   }
   
   
   /**
    * Numbers the entries 1 to r*c down each column: r = 2 and c = 3 give rows 1 3 5 and 2 4 6.
    */
   public static Matrix testMatrix(int r,int c) {
      Matrix ret = new Matrix(r,c);
      for(int i=0; i<r; i++) {
         for(int j=0; j<c; j++) {
            ret.set(i,j,(i+1)+r*j);
         }
      }
      return(ret);
   }
   
   public int colDimension() {
      return(cdim);
   }
   
   public int rowDimension() {
      return(rdim);
   }
   
   /**
    * Each entry is the dot product of row i of this matrix and column j of A, both copied out
    * first. cdim must equal A's row count.
    */
   public Matrix times(Matrix A) {
      Matrix ret = new Matrix(rdim,A.colDimension());
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < A.colDimension(); j++) {
            ret.set(i,j,Matrix.dot(this.getRow(i),A.getCol(j)));
         }
      }
      return(ret);
   }
   
   
   /**
    * A must be a 1 by k row and B a k by 1 column. The sum runs over A's columns.
    */
   public static double dot(Matrix A, Matrix B) {
      double ret = 0;
      for(int i = 0; i < A.colDimension(); i++) {
         ret = ret + A.get(0,i)*B.get(i,0);
      }
      return(ret);
   }
   
   
   public static Matrix onesCol(int dim) {
      Matrix ret = new Matrix(dim,1);
      for(int i = 0; i < dim; i++) {
         ret.set(i,0,1);
      }
      return(ret);
   }
   
   public static Matrix onesRow(int dim) {
      Matrix ret = new Matrix(1,dim);
      for(int i = 0; i < dim; i++) {
         ret.set(0,i,1);
      }
      return(ret);
      
   }
   
   public Matrix getCol(int c) {
      Matrix ret = new Matrix(rdim,1);
      for(int i = 0; i < rdim; i++) {
         ret.set(i,0,m[i][c]);
      }
      return(ret);
   }
   
   public Matrix getRow(int c) {
      Matrix ret = new Matrix(1,cdim);
      for(int i = 0; i < cdim; i++) {
         ret.set(0,i,m[c][i]);
      }
      return(ret);
   }
   
   public Matrix times(double c) {
      Matrix ret = new Matrix(rdim,cdim);
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            ret.set(i,j,c*m[i][j]);
         }
      }
      return(ret);
   }
   
   public void timesEq(double c) {
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            m[i][j] = m[i][j]*c;
         }
      }
   }
   
   /**
    * The result takes this matrix's shape, so A must be at least as large.
    */
   public Matrix add(Matrix A) {
      Matrix ret = new Matrix(rdim,cdim);
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            ret.set(i,j,A.get(i,j)+m[i][j]);
         }
      }
      return(ret);
   }
   
   public void addEq(Matrix A) {
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            m[i][j] = m[i][j]+A.get(i,j);
         }
      }
   }
   
   
   
   public void set(int i, int j, double value) {
      m[i][j] = value;
   }
   
   public double get(int i, int j) {
      return(m[i][j]);
   }
   
   /**
    * a is the field width and b the number of decimals: a = 6, b = 2 prints 3.14159 as "  3.14 ".
    */
   public void print(int a, int b) {
      String format = "%1$" + a + "." + b + "f ";
      for(int i = 0; i < rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            System.out.printf(format,m[i][j]);
         }
         System.out.println();
      }
   }
   
   
   /**
    * Sum of all entries, 0 for an empty matrix.
    */
   public double getMass() {
      double ret = 0;
      for(int i = 0; i< rdim; i++) {
         for(int j = 0; j < cdim; j++) {
            ret = ret + m[i][j];
         }
      }
      return(ret);
   }
   
}
