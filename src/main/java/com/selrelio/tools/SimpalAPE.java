package com.selrelio.tools;

public class SimpalAPE {
	public static final int R = 16;
	public static final double angleV = 100;

	/**
	 * 判断两个圆是否相交
	 */
	public static boolean isHitWithCircle(double cx1, double cy1, int r1, double cx2, double cy2, int r2) {
		// Touching circles count as a hit, because the center distance is compared with <= to r1 +
		// r2.
		return Math.sqrt(Math.pow(cx1 - cx2, 2) + Math.pow(cy1 - cy2, 2)) <= r1 + r2;
	}

	/**
	 * 碰撞范围 判断是否点(x1,y1)(x2,y2)是否被碰撞
	 */
	public static boolean Hit(double x1, double y1, int range, double x2, double y2) {

		// This is a half-open square of side 2*range around (x1, y1), excluding the left/bottom
		// edge and including the right/top edge. For example, range 5 at x1 = 10 accepts x2 in (5,
		// 15].
		if ((x2 > x1 - range && x2 <= x1 + range) && (y2 > y1 - range && y2 <= y1 + range)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获得修正后的速度角度
	 * 
	 * @param angle 速度角度
	 * @return
	 */
	public static double getCorrectionAngle(double angle) {

		// Snaps the angle to the middle of its 60-degree sector: 75 -> 90 and 130 -> 150. The int
		// cast truncates toward zero, so -30 -> 30.
		return ((int) angle / 60) * 60 + 30;
	}

	/**
	 * 获得保留两位小数四舍五入后的float值
	 */
	public static float myround(double f) {
		// Rounds to two decimals, half up: 3.14159 -> round(314.159) = 314 -> 3.14.
		return (float) (Math.round(f * 100) / 100d);
	}

	/**
	 * 四舍五入
	 */
	public static double myround2(double f) {
		// Math.round gives a long that is widened to double, and halves go up: 2.5 -> 3, -2.5 ->
		// -2.
		return Math.round(f);
	}

	/**
	 * 获得反向向量后的坐标
	 * 
	 * @param X             精灵的x坐标
	 * @param Y             精灵的y坐标
	 * @param angle         精灵的角度
	 * @param forcecTargetX 作用目标 X坐标
	 * @param forcecTargetY 作用目标 Y坐标
	 * @return corr[0] correX 反向向量后的位置坐标 <br>
	 *         corr[1] correY <br>
	 *         corr[2] v 目标角度
	 */
	public static double[] getCorrectionPosXY(double X, double Y, double angle, double forcecTargetX,
			double forcecTargetY) {
		double corr[] = new double[3];
		// The target angle is the sector-snapped direction to the target plus (90 - angle). It is
		// in degrees and not wrapped into 0-360.
		corr[2] = getCorrectionAngle(getAngle_XY_X(X, Y, forcecTargetX, forcecTargetY)) + (90 - angle);// 修正角度

		// The predicted point lies 2 * R = 32 units from (X, Y) along corr[2].
		corr[0] = X + Math.cos(getRadian(corr[2])) * R * 2;// 预测位置x
		corr[1] = Y + Math.sin(getRadian(corr[2])) * R * 2;// 预测位置y
		return corr;
	}

	/**
	 * 旋转位置矫正 返回点绕旋转中心旋转后的坐标
	 * 
	 * @param centerX 旋转中心X
	 * @param centerY 旋转中心Y
	 * @param roundx  被旋转的点X
	 * @param roundy  被旋转的点Y
	 * @param angle   用于旋转的角度
	 * @return float[0] correX 旋转后坐标xy <br>
	 *         float[1] correY
	 */
	public static float[] getRotationPosXY2(float centerX, float centerY, float roundx, float roundy, float angle) {

		// The angle is rounded to two decimals before rotating. A positive angle turns
		// counterclockwise with y up: offset (1, 0) at 90 gives about (0, 1).
		float a = myround(angle);
		double x = roundx - centerX;
		double y = roundy - centerY;
		float p[] = new float[2];
		p[0] = (float) (x * Math.cos((Math.PI * a / 180)) - y * Math.sin(a * (Math.PI / 180))) + centerX;
		p[1] = (float) (x * Math.sin(Math.PI * a / 180) + y * Math.cos(a * (Math.PI / 180))) + centerY;
		return p;
	}

	/**
	 * 获得旋转后的点坐标
	 * 
	 * @param length         点到中心距离
	 * @param angle:当前角度
	 * @param originalAngle: 点与中心原始角度 与X轴夹角
	 * @return 新坐标 correX
	 */
	public static double[] getRotationPosXY(double length, double angle, double originalAngle) {
		double corr[] = new double[2];
		// Returns an offset from the center, not an absolute point. Length 10 with angle 30 and
		// originalAngle 60 gives about (0, 10).
		corr[0] = length * Math.cos(getRadian(angle + originalAngle));
		corr[1] = length * Math.sin(getRadian(angle + originalAngle));
		return corr;
	}

	/**
	 * * 获得两点间的距离
	 */
	public static double getRange(double x1, double y1, double x2, double y2) {
		double xsub = x2 - x1;
		double ysub = y2 - y1;
		return Math.sqrt(xsub * xsub + ysub * ysub);
	}

	/**
	 * 两点连线与X轴的夹角(0~360度)
	 */
	public static double getAngle_XY_X(double X, double Y, double mposX, double mposY) {
		// atan2 yields -180..180, so negatives are shifted to give [0, 360). Identical points give
		// 0.
		double Angle = Math.atan2(mposY - Y, mposX - X) * 180 / Math.PI;

		if (Angle < 0)
			Angle += 360;
		return Angle;
	}

	/**
	 * 求两个向量夹角
	 */
	public static double getAngle_xl(double x0, double y0, double x1, double y1) {
		double dblTemp;
		double dblDot = x0 * x1 + y0 * y1; // 点积
		dblTemp = Math.sqrt(x0 * x0 + y0 * y0) * Math.sqrt(x1 * x1 + y1 * y1); // 模长之积

		if (dblTemp == 0)
		{
			System.out.println("求两个向量夹角参数错误");
			return 0;
		}
		// acos limits the result to 0..180, so the direction of turn is lost. A zero-length vector
		// prints a message and returns 0.
		return Math.acos(dblDot / dblTemp) * (180 / Math.PI); // 计算夹角
	}

	/**
	 * 获得两个点的弧度
	 */
	public static float getRadian_XY_X(float X, float Y, float mposX, float mposY) {
		return (float) Math.atan2(mposY - Y, mposX - X);
	}

	/**
	 * 弧度转角度
	 */
	public static double getAngle(double Radian) {
		return Radian * 180 / Math.PI;
	}

	/**
	 * 获得角度的点坐标
	 */
	public static double getX(int x, int y, int L, int angle) {
		return x + L * Math.cos(getRadian(angle));

	}

	/**
	 * 获得角度的点坐标
	 */
	public static double getY(int x, int y, int L, int angle) {
		return y + L * Math.sin(getRadian(angle));
	}

	/**
	 * 获得向量x坐标
	 */
	public static double getVX(int x1, int y1, int x2, int y2) {
		return x2 + (getRange(x1, y1, x2, y2) * Math.cos(getRadian(getAngle_XY_X(x1, y1, x2, y2))));
	}

	/**
	 * 获得向量y坐标
	 */
	public static double getVY(int x1, int y1, int x2, int y2) {
		return y2 + (getRange(x1, y1, x2, y2) * Math.sin(getRadian(getAngle_XY_X(x1, y1, x2, y2))));
	}

	/**
	 * 获得力矩角度
	 * 
	 * @param correX        受力点坐标原点X
	 * @param correY        受力点坐标原点Y
	 * @param forcecTargetX 施力点X
	 * @param forcecTargetY 施力点Y
	 * @param forceX        力的方向x
	 * @param forceY        力的方向y
	 * @return
	 */
	public static double getAngle_Torque_X(double correX, double correY, double forcecTargetX, double forcecTargetY,
			double forceX, double forceY) {
		double pendulum = getAngle_XY_X(correX, correY, forcecTargetX, forcecTargetY);
		// Force components are cast to int first, so a force of (0.5, 0.5) becomes (0, 0) and its
		// angle is 0.
		double forceAngle = getAngle_XY_X(0, 0, (int) forceX, (int) forceY);
		// The result may fall outside 0-360. It is only used through cos in getTorque, which is
		// periodic.
		return 90 + forceAngle - pendulum;
	}

	/**
	 * 获得合力矩
	 * 
	 * @param angle:力矩角度
	 * @param vx:作用力xy
	 * @param vy
	 * @return
	 */
	public static double getTorque(double angle, double vx, double vy) {

		// This is the force magnitude times cos(angle): angle 0 gives the full magnitude, 90 gives
		// about 0.
		return Math.sqrt(vx * vx + vy * vy) * Math.cos(getRadian(angle));
	}

	/**
	 * 获得角速度
	 * 
	 * @param torque 除数
	 * @return
	 */
	public static double getAngleV(double correX, double correY, double forcecTargetX, double forcecTargetY,
			double forceX, double forceY, double torque) {
		double pendulum = getAngle_Torque_X(correX, correY, forcecTargetX, forcecTargetY, forceX, forceY);
		//L获得合力矩
		double L = getTorque(pendulum, forceX, forceY);
		// Scaled by angleV (100). A torque of 0 gives Infinity or NaN by double division.
		return angleV * L / torque;
	}

	/**
	 * 非常规矩形碰撞角度获得
	 */
	public static double getAngle(double posX[]) {

		// posX must hold at least six values, x/y for three points p0, p1, p2. line1 = |p0p1|,
		// line2 = |p2p1|, line3 = |p0p2|.
		double line1 = Math.sqrt(Math.pow(posX[0] - posX[2], 2.0D) + Math.pow(posX[1] - posX[3], 2.0D));
		double line2 = Math.sqrt(Math.pow(posX[4] - posX[2], 2.0D) + Math.pow(posX[5] - posX[3], 2.0D));
		double line3 = Math.sqrt(Math.pow(posX[0] - posX[4], 2.0D) + Math.pow(posX[1] - posX[5], 2.0D));
		double p = (line1 + line2 + line3) / 2.0D;
		// Heron's area times 2, divided by line1 * line2, is the sine of the angle at p1. A 3-4-5
		// triangle with the right angle at p1 gives 12 / 12 = 1. asin never exceeds 90, so an
		// obtuse angle reports its supplement. A zero-length side divides by zero.
		double c = 2.0D * Math.sqrt((p - line1) * p * (p - line2) * (p - line3)) / (line1 * line2);

		return myround(Math.asin(c) * 180 / Math.PI);
	}

	public static void conforMainCilcle(int sx, int sy, int viewWidth, int xr, int r) {
	}

	/**
	 * 角度转弧度
	 * 
	 * @param angle
	 * @return
	 */
	public static double getRadian(double angle) {
		return Math.PI * angle / 180.0;
	}

	/**
	 * 点(x1,y1)和矩形(左下角)(x2,y2) (长w2，高h2)检测碰撞一般用于左下角为原坐标系
	 */
	public static boolean hit(int x1, int y1, int x2, int y2, int w2, int h2) {
		// The rectangle spans x2 to x2 + w2 and y2 - h2 to y2, with the low edges inclusive and
		// the high edges exclusive. Only the local copy of y2 changes.
		y2 -= h2;
		return x1 >= x2 && x1 < (x2 + w2) && y1 >= y2 && y1 < (y2 + h2);
	}

	/**
	 * 
	 * 两个矩形检测碰撞一般用于左下角为原坐标系
	 * 
	 * @param x1
	 * @param y1
	 * @param weight1
	 * @param height1
	 * @param x2
	 * @param y2
	 * @param weight2
	 * @param height2
	 * @return
	 */
	public static boolean hit(int x1, int y1, int weight1, int height1, int x2, int y2, int weight2, int height2) {
		// Each rectangle extends downward from its given y by its height. Strict comparisons mean
		// rectangles that only share an edge do not hit.
		y1 -= height1;
		y2 -= height2;
		if (x1 < x2 + weight2 && x2 < x1 + weight1 && y1 < y2 + height2 && y2 < y1 + height1) {
			return true;
		}
		return false;
	}
}
